/*
 * Stores ritual start times with one row per distinct start time, because the time itself is the
 * key.
 */
package com.cyrirel.sleep.database.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.OffsetDateTime

@Entity(tableName = "RitualStart")
data class RitualStartEntity(
    @PrimaryKey @ColumnInfo(name = "start_time") val startTime: OffsetDateTime
)
