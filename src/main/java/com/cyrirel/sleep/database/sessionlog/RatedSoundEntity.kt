/*
 * Room row storing a rating value for a sound.
 */
package com.cyrirel.sleep.database.sessionlog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "RatedSound")
data class RatedSoundEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,

    /**
     * Database id of the sound
     */
    @ColumnInfo(name = "soundId")
    val soundId: Long,

    @ColumnInfo(name = "rate")
    val rate: Int
)
