/*
 * Finishes an open sleep record or inserts the saver's request, depending on the last stored
 * entity. An open entity that started within a day before the end time gets that end time written
 * to it.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Action

internal class SleepRecordEndUpdater(
    private val saver: SleepRecordSaver,
    private val list: List<SleepRecordEntity>
) : Action {

    override fun run() {
        if (list.isEmpty()) return saver.repository.insertRecord(saver.request)
        val entry = list.last()
        // A last entity with no start time, or one that is already closed, is left as it is, and a
        // new record is inserted.
        val start = entry.startTime ?: return saver.repository.insertRecord(saver.request)
        if (entry.endTime != null) return saver.repository.insertRecord(saver.request)
        // An open entity that starts after the end time leaves storage unchanged.
        if (start > saver.endTime) return
        if (saver.endTime > start.plusDays(1)) return saver.repository.insertRecord(saver.request)

        val copy = entry.copy(endTime = saver.endTime)
        saver.repository.sleepRecordsDao.insertSleepRecord(copy)
    }

}
