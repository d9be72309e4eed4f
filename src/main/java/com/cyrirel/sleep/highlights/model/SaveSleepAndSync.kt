/*
 * Updates the sleep session with the present time and app version, then starts a profile merge
 * once that update completes. The time comes from the injected TimeProvider's clock, so a
 * different clock changes the stamped time. The merge is subscribed on the io scheduler as a
 * separate chain.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.profile.ProfileMerger
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.stats.SleepRecordRequest
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Completable
import org.threeten.bp.OffsetDateTime
import javax.inject.Inject

class SaveSleepAndSync @Inject constructor(private val sleepRepository: SleepRecordRepository,
                       private val deviceManager: AppSettings,
                       private val timeProvider: TimeProvider,
                       private val syncProfile: ProfileMerger)
    : () -> Completable {

    override fun invoke(): Completable {
        val now = OffsetDateTime.now(timeProvider.clock)
        val appVersion = deviceManager.appVersion
        return sleepRepository.updateSleepSession(SleepRecordRequest(now, appVersion))
                .doOnComplete {
                    // Subscribed on its own rather than chained, so the returned Completable
                    // completes without waiting for the merge.
                    syncProfile()
                            .subscribeOn(AppSchedulers.io())
                            .subscribe(IgnoringCompletableObserver())
                }
    }
}
