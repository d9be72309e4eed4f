package com.cyrirel.sleep.database.heartrate

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import e.c.b0
import e.c.h_2
import e.c.m_2
import l.c.a.k_2

@Dao
interface HeartRateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: HeartRateResultEntity)

    @Query("SELECT * FROM HeartRateResult ORDER BY time DESC LIMIT 1")
    fun getLatestResult(): m_2<HeartRateResultEntity>

    @Query("SELECT * FROM HeartRateResult ORDER BY time DESC LIMIT 1")
    fun getLatestResults(): h_2<List<HeartRateResultEntity>>

    @Query("SELECT AVG(bpm) FROM HeartRateResult WHERE time >= :from")
    fun getAverageBpmSince(from: k_2): b0<Int?>
}
