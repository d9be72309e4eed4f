/*
 * Saves a sleep session when invoked by putting the current time from its clock and the app
 * version from settings into a SleepRecordRequest and returning the repository's Completable.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.stats.SleepRecordRequest
import io.reactivex.Completable
import org.threeten.bp.Clock
import org.threeten.bp.OffsetDateTime
import javax.inject.Inject

class SaveSleep @Inject constructor(private val sleepRepository: SleepRecordRepository,
                private val deviceManager: AppSettings) : () -> Completable {

    /**
     * Uses the system clock in the default zone.
     */
    private var clock: Clock = Clock.systemDefaultZone()

    override fun invoke(): Completable {
        // The timestamp is taken when invoke runs, not when the returned Completable is
        // subscribed.
        val now = OffsetDateTime.now(clock)
        val appVersion = deviceManager.appVersion
        return sleepRepository.saveSleepSession(SleepRecordRequest(now, appVersion))
    }

}
