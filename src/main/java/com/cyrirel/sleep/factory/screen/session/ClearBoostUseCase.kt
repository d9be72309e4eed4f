/*
 * Clears the stored sleep history and then reschedules the next alarm, as a CompletableUseCase.
 */
package com.cyrirel.sleep.factory.screen.session

import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ClearBoostUseCase @Inject constructor(
    private val sleepRepository: SleepRecordRepository,
    private val alarmRepository: SleepRepository
) : CompletableUseCase() {

    /**
     * The reschedule is subscribed only after the clear completes, so a failed clear leaves the
     * alarm schedule untouched.
     */
    override fun buildUseCaseCompletable(): Completable =
        sleepRepository.clearSleepHistory()
            .andThen(alarmRepository.rescheduleNextAlarm())

}
