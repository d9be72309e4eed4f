/*
 * Room row of breathing minutes and a config id; its key defaults to 0 without autogeneration, so
 * inserts that leave the id unset replace one another.
 */
package com.cyrirel.sleep.database.breathing

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BreathingSettings")
data class BreathingSettingsEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    val id: Long = 0,

    @ColumnInfo(name = "minutes")
    val minutes: Long,

    @ColumnInfo(name = "configId")
    val configId: Long
)
