package com.cyrirel.sleep.database.breathing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import e.c.b0

@Dao
interface BreathingSettingsDao {

    @Query("SELECT * FROM BreathingSettings")
    fun getSettings(): b0<BreathingSettingsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BreathingSettingsEntity)
}
