/*
 * Room row for the RitualAlarmEntity table. Its id is not generated, so callers must choose it,
 * and inserting an existing id replaces that row. triggerTime may be null and is stored as ISO
 * text.
 */
package com.cyrirel.sleep.database.alarm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@Entity(tableName = "RitualAlarmEntity")
data class RitualAlarmEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "time")
    val time: LocalTime,
    @ColumnInfo(name = "enabled")
    val enabled: Boolean,
    @ColumnInfo(name = "smartEnabled")
    val smartEnabled: Boolean,
    @ColumnInfo(name = "melody")
    val melody: Long,
    @ColumnInfo(name = "triggerTime")
    val triggerTime: LocalDateTime?
)
