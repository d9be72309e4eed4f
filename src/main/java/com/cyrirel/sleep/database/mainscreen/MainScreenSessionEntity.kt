/*
 * Room row recording a main-screen session's start time and app version, both nullable with null
 * defaults.
 */
package com.cyrirel.sleep.database.mainscreen

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(tableName = "MainScreenSession")
data class MainScreenSessionEntity(

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,

    @ColumnInfo(name = "start")
    var start: LocalDateTime? = null,

    @ColumnInfo(name = "appVersion")
    var appVersion: String? = null
)
