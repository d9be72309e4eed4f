package com.cyrirel.sleep.database.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import l.c.a.d_2
import l.c.a.k_2

@Entity(tableName = "SleepRecord")
data class SleepRecordEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") var id: Int = 0, //Auto-increment always

    @ColumnInfo(name = "start_time", index = true) val startTime: k_2?,
    @ColumnInfo(name = "end_time", index = true) val endTime: k_2?
) {

    val duration: d_2 get() = if (startTime != null && endTime != null) d_2.h(startTime, endTime) else d_2.j
}
