/*
 * Loads every date entry from the calendar repository and hands the whole list to the
 * SendDelegate. It then collects the id of every record across every period of every day and saves
 * those ids back through the same repository.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.data.repository.CalendarRepository
import io.reactivex.Completable
import javax.inject.Inject

class SendVoiceStats @Inject constructor(
    private val voiceTrackingRepository: CalendarRepository,
    private val sendDelegate: SendDelegate
) : () -> Completable {
    override fun invoke(): Completable {
        return voiceTrackingRepository
            .getDateEntries()
            .doOnSuccess {
                // The delegate runs before saveDates. If it throws, the Single errors and no ids
                // are saved.
                sendDelegate.send(it)
            }
            .flatMapCompletable { voiceDays ->
                val dates = voiceDays.flatMap {
                    it.periods.flatMap {
                        it.records
                    }
                }.map {
                    it.id
                }
                voiceTrackingRepository.saveDates(dates)
            }
    }
}
