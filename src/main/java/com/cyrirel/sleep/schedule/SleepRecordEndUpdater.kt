package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Action

internal class SleepRecordEndUpdater(
    private val saver: SleepRecordSaver,
    private val list: List<SleepRecordEntity>
) : Action {

    override fun run() {
        if (list.isEmpty()) return SleepRepository.insertEntities(saver.repository, saver.request)
        val entry = list.last()
        val start = entry.startTime ?: return SleepRepository.insertEntities(saver.repository, saver.request)
        if (entry.endTime != null) return SleepRepository.insertEntities(saver.repository, saver.request)
        if (start > saver.endTime) return
        if (saver.endTime > start.T(1)) return SleepRepository.insertEntities(saver.repository, saver.request)

        val copy = entry.copy(endTime = saver.endTime)
        SleepRepository.sleepDao(saver.repository).update(copy)
    }

}
