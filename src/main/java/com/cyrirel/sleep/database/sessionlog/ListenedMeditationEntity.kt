/*
 * Room row tying a ritual session to its listened meditation, item type and narrator.
 */
package com.cyrirel.sleep.database.sessionlog

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The session id is the sole primary key, so each session holds at most one row and a second
 * insert for it conflicts.
 */
@Entity(tableName = "ListenedMeditation", primaryKeys = ["ritualSessionId"])
data class ListenedMeditationEntity(
    /**
     * Presents in one session only.
     */
    @ColumnInfo(name = "ritualSessionId")
    val ritualSessionId: Long,

    /**
     * Database id of the meditation
     */
    @ColumnInfo(name = "soundId")
    val soundId: Long,

    @ColumnInfo(name = "itemType")
    val itemType: String,

    @ColumnInfo(name = "narrator")
    val narrator: String
)
