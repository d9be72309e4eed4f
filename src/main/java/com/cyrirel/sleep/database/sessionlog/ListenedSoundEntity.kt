package com.cyrirel.sleep.database.sessionlog

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by ritualSessionId alone, so each session holds at most one listened sound.
 */
@Entity(tableName = "ListenedSound", primaryKeys = ["ritualSessionId"])
data class ListenedSoundEntity(
    /**
     * Presents in one session only.
     */
    @ColumnInfo(name = "ritualSessionId")
    val ritualSessionId: Long,

    /**
     * Database id of the sound
     */
    @ColumnInfo(name = "soundId")
    val soundId: Long
)
