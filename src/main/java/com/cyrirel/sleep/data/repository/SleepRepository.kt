package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.SleepQualityRequest
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import e.c.b_2
import io.reactivex.Single

interface SleepRepository {

    val allRecords: Single<List<Alarm>>

    fun clearRecords(): b_2

    fun deleteRecord(id: Long): b_2

    fun saveRecord(record: SleepQualityRequest): b_2

    fun saveRecords(records: List<SaveAlarmRequest>): b_2

    fun saveSettings(settings: SaveAlarmRequest): b_2
}
