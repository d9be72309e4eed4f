/*
 * Asks the sleep repository to reschedule the next alarm on the io scheduler, without waiting for
 * or returning the outcome.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.receivers

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.data.repository.SleepRepository
import javax.inject.Inject

class AlarmRescheduler @Inject constructor(private val alarmRepository: SleepRepository) {

    private fun loadAlarms() {
        alarmRepository.rescheduleNextAlarm()
                .subscribeOn(Schedulers.io())
                .subscribe(IgnoringCompletableObserver())

    }

    /**
     * Returns at once; the reschedule runs after subscription on an io thread and the caller gets
     * no completion signal.
     */
    fun reschedule() {
        loadAlarms()
    }

}
