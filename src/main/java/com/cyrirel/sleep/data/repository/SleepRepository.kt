/*
 * Declares Alarm storage: a Single list read, a Completable delete by Long id, Completable saves
 * taking SleepQualityRequest or SaveAlarmRequest, and rescheduleNextAlarm.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.SleepQualityRequest
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import io.reactivex.Completable
import io.reactivex.Single

interface SleepRepository {

    fun getAllRecords(): Single<List<Alarm>>

    fun rescheduleNextAlarm(): Completable

    fun deleteRecord(id: Long): Completable

    fun saveRecord(record: SleepQualityRequest): Completable

    fun saveRecords(records: List<SaveAlarmRequest>): Completable

    fun saveSettings(settings: SaveAlarmRequest): Completable
}
