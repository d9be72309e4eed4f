package com.cyrirel.sleep.database.sessionlog

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import l.c.a.k_2

@Entity(tableName = "RitualSession")
data class RitualSessionEntity(
    @PrimaryKey
    val id: Long,

    @ColumnInfo(name = "start")
    val start: k_2,

    @ColumnInfo(name = "duration")
    val duration: Long?
)
