/*
 * Room row for one recording, holding its start time, file, duration, and sent and deleted flags
 * that both default to false. It also holds an optional histogram that is stored in
 * histogram_-prefixed columns of the same row.
 */
package com.cyrirel.sleep.database.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.LocalDateTime

@Entity(tableName = "VoiceRecord")
data class VoiceRecordEntity(
        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "id") val id: Long = 0,
        @ColumnInfo(name = "start") val start: LocalDateTime,
        @ColumnInfo(name = "file") val file: String,
        @ColumnInfo(name = "duration") val duration: Long,
        @ColumnInfo(name = "deleted", defaultValue = "0") val deleted: Boolean = false,
        @ColumnInfo(name = "sent", defaultValue = "0") val sent: Boolean = false,
        @Embedded(prefix = "histogram_")
        val histogram: HistogramEntity?
)
