/*
 * Stores a boost request in the sleep record repository, then reschedules the next alarm. The
 * class is a plain function that returns a Completable.
 */
package com.cyrirel.sleep.factory.screen.session

import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.ritual.BoostSleepRequest
import io.reactivex.Completable
import javax.inject.Inject

class BoostSleepUseCase @Inject constructor(
    private val alarmRepository: SleepRepository,
    private val sleepRepository: SleepRecordRepository
) : (BoostSleepRequest) -> Completable {

    /**
     * andThen starts the reschedule only after the save completes, so a failed save skips it;
     * nothing runs until subscribed.
     */
    override fun invoke(request: BoostSleepRequest): Completable =
        sleepRepository.saveAlarm(request)
            .andThen(alarmRepository.rescheduleNextAlarm())

}
