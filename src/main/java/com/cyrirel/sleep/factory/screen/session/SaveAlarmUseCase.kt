/*
 * Saves alarm settings, reschedules the next alarm, and only after both succeed starts the
 * injected Startable.
 */
package com.cyrirel.sleep.factory.screen.session

import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.util.Startable
import com.cyrirel.sleep.util.common.usecase.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class SaveAlarmUseCase @Inject constructor(
    private val alarmRepository: SleepRepository,
    private val jobScheduler: Startable
) : CompletableUseCase() {

    /**
     * Must be set before the Completable is built, because it is read at build time.
     */
    lateinit var request: SaveAlarmRequest

    override fun buildUseCaseCompletable(): Completable =
        alarmRepository.saveSettings(request)
            .andThen(alarmRepository.rescheduleNextAlarm())
            .doOnComplete {
                // Runs only on successful completion, so an error in the save or the reschedule
                // means start is never called.
                jobScheduler.start()
            }

}
