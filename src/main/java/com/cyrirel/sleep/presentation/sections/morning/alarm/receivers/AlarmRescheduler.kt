package com.cyrirel.sleep.presentation.sections.morning.alarm.receivers

import com.cyrirel.sleep.domain.common.rx.schedulers.Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.data.repository.SleepRepository

class AlarmRescheduler constructor(private val alarmRepository: SleepRepository) {

    private fun loadAlarms() {
        alarmRepository.clearRecords()
                .subscribeOn(Schedulers.io())
                .subscribe(IgnoringCompletableObserver())

    }

    fun reschedule() {
        loadAlarms()
    }

}
