/*
 * Room queries for the two alarm tables. Both inserts replace any row with the same primary key,
 * so they also act as updates.
 */
package com.cyrirel.sleep.database.alarm

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
abstract class AlarmDao {

    /**
     * Sorts on the time column's ISO text, which follows time-of-day order.
     */
    @Query("SELECT * FROM AlarmEntity ORDER BY time")
    abstract fun getAllAlarms(): List<AlarmEntity>

    /**
     * Room stores a Boolean as 1 or 0, so enabled=1 keeps only switched-on rows.
     */
    @Query("SELECT * FROM AlarmEntity WHERE enabled=1 ORDER BY time")
    abstract fun getEnabledAlarms(): List<AlarmEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAlarm(alarmEntity: AlarmEntity)

    @Query("DELETE FROM AlarmEntity WHERE id ==:id")
    abstract fun deleteById(id: Long)

    @Query("SELECT * FROM RitualAlarmEntity")
    abstract fun getRitualAlarms(): List<RitualAlarmEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRitualAlarm(ritualAlarmEntity: RitualAlarmEntity)

}
