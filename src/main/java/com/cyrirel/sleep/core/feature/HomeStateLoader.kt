/*
 * Builds the startup SplashData from the user, the current BoosterState and the stored settings.
 * The mode comes from AppModeMerger. When that mode is Idle or Stopped, the stored sleep timer is
 * loaded first. If that timer is Active, the ritual outcome is reported, and then the sleep
 * history is cleared before the mode is passed on. The three results are combined only after all
 * of them succeed.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.factory.screen.report.SendVoiceStats
import com.cyrirel.sleep.factory.screen.session.AppModeMerger
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.splash.data.SplashData
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import com.cyrirel.sleep.util.ensureInFuture
import com.cyrirel.sleep.util.toDate
import com.cyrirel.sleep.util.localDateTime
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class HomeStateLoader @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val appModeMerger: AppModeMerger,
    private val subscriptionsRepository: SleepSettingsStore,
    private val sendVoiceStats: SendVoiceStats,
    private val ritualCompleteAnalytics: SoundPlaybackListener,
    private val sleepRepository: SleepRecordRepository
) : SingleUseCase<SplashData>() {

    private fun trackRitualComplete(
        appMode: BoosterState,
        user: UserProfile,
        sleepTimer: SleepTimer.Active
    ) {
        // Fire-and-forget: the voice stats upload is subscribed on the io scheduler with an
        // observer that ignores its result, so it neither delays nor fails the rest of this
        // method.
        sendVoiceStats
            .invoke()
            .subscribeOn(Schedulers.io())
            .subscribe(IgnoringCompletableObserver())

        // Stopped counts as Success; Idle, the only other mode the caller lets through, counts as
        // Failure.
        val syncState =
            if (appMode == BoosterState.Stopped) SyncState.Success
            else SyncState.Failure

        // On Failure the end is the user's wake time set on the timer's start date, run through
        // ensureInFuture with the start time as "now".
        val endTime: Long =
            if (syncState == SyncState.Failure) {
                val startTime = sleepTimer.startDate.localDateTime()
                user.wakeTime.atDate(startTime.toLocalDate())
                    .ensureInFuture(
                        now = startTime
                    )
                    .toDate().time
            } else {
                // On Success the end is the moment this runs.
                System.currentTimeMillis()
            }

        ritualCompleteAnalytics.onPlaybackChanged(
            state = syncState,
            startTime = sleepTimer.startDate.time,
            endTime = endTime
        )
    }

    override fun buildUseCaseSingle(): Single<SplashData> {
        val appModeSingle = appModeMerger
            .getAppMode()
            .flatMap { appMode ->
                userRepository.getUser().flatMap { user ->
                    if (appMode !is BoosterState.Idle && appMode !is BoosterState.Stopped) {
                        Single.just(appMode)
                    } else {
                        // The report fires before the clear, and the mode is emitted only after
                        // the clear completes; a failed read or clear fails the whole Single.
                        sleepRepository
                            .getSleepPreferences()
                            .doOnSuccess { sleepTimer ->
                                if (sleepTimer is SleepTimer.Active) {
                                    trackRitualComplete(appMode, user, sleepTimer)
                                }
                            }
                            .flatMapCompletable { sleepRepository.clearSleepHistory() }
                            .andThen(Single.just(appMode))
                    }
                }
            }
        // zip fails if any source fails. getUser is subscribed here and again inside
        // appModeSingle.
        return Singles.zip(
            userRepository.getUser(),
            appModeSingle,
            subscriptionsRepository.getSettings()
        ) { user, appMode, subscription ->
            SplashData(user, appMode, subscription)
        }
    }

}
