package com.cyrirel.sleep.database.heartrate

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import l.c.a.k_2

@Entity(tableName = "HeartRateResult")
data class HeartRateResultEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,
    @ColumnInfo(name = "time")
    val time: k_2,
    @ColumnInfo(name = "bpm")
    val bpm: Int
)
