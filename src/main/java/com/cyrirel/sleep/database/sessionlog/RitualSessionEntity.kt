/*
 * Room row for a ritual session's start time and nullable duration.
 */
package com.cyrirel.sleep.database.sessionlog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.OffsetDateTime

/**
 * The id has no default and no autogeneration, so the caller supplies every key.
 */
@Entity(tableName = "RitualSession")
data class RitualSessionEntity(
    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "start")
    val start: OffsetDateTime,

    @ColumnInfo(name = "duration")
    val duration: Long?
)
