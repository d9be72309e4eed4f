/*
 * Room reads and replacing writes for the breathing settings table.
 */
package com.cyrirel.sleep.database.breathing

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface BreathingSettingsDao {

    /**
     * Several rows yield the first; an empty table makes the Single fail.
     */
    @Query("SELECT * FROM BreathingSettings")
    fun getSettings(): Single<BreathingSettingsEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BreathingSettingsEntity)
}
