/*
 * A sleep record with optional start and end times and a length derived from them.
 */
package com.cyrirel.sleep.database.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

@Entity(tableName = "SleepRecord")
data class SleepRecordEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Int = 0, //Auto-increment always

    @ColumnInfo(name = "start_time", index = true) val startTime: OffsetDateTime?,
    @ColumnInfo(name = "end_time", index = true) val endTime: OffsetDateTime?
) {

    /**
     * Zero if either time is missing, and negative when end precedes start. For example, a start
     * at 23:00 and an end at 07:00 the next day give 8 hours.
     */
    val duration: Duration get() = if (startTime != null && endTime != null) Duration.between(startTime, endTime) else Duration.ZERO
}
