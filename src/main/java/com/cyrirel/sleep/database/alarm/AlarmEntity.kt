/*
 * Room row for the AlarmEntity table. Time, days and the nullable oneTimeAlarm are stored as text
 * through the converters. Because the id uses autoGenerate, an id of 0 makes Room assign the next
 * key on insert.
 */
package com.cyrirel.sleep.database.alarm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

@Entity(tableName = "AlarmEntity")
data class AlarmEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "time")
    val time: LocalTime,
    @ColumnInfo(name = "enabled")
    val enabled: Boolean,
    @ColumnInfo(name = "days")
    val days: List<DayOfWeek>,
    @ColumnInfo(name = "melody")
    val melody: Long,
    @ColumnInfo(name = "oneTimeAlarm")
    val oneTimeAlarm: LocalDateTime?
)
