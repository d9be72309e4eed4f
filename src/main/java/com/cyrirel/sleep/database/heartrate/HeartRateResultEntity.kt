/*
 * Room row for one heart-rate reading: when it was taken and its bpm value.
 */
package com.cyrirel.sleep.database.heartrate

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.OffsetDateTime

/**
 * Leaving id at 0 lets Room autogenerate it on insert.
 */
@Entity(tableName = "HeartRateResult")
data class HeartRateResultEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "time")
    val time: OffsetDateTime,
    @ColumnInfo(name = "bpm")
    val bpm: Int
)
