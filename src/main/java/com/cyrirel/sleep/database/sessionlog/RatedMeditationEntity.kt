/*
 * Room row storing a rating for a meditation together with its item type and narrator.
 */
package com.cyrirel.sleep.database.sessionlog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RatedMeditation")
data class RatedMeditationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,

    /**
     * Database id of the meditation
     */
    @ColumnInfo(name = "soundId")
    val soundId: Long,

    @ColumnInfo(name = "itemType")
    val itemType: String,

    @ColumnInfo(name = "narrator")
    val narrator: String,

    @ColumnInfo(name = "rate")
    val rate: Int
)
