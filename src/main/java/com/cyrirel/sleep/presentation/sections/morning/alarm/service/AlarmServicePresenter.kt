/*
 * Drives an alarm from start to dismissal. startPlayback syncs sound settings, loads the alarm's
 * data, posts the notification, clears sleep history and reschedules the next alarm. Then, on the
 * main thread, it stores an Active state and starts looping, fading-in playback with an
 * auto-dismiss timer. Dismissal enters through onAlarmNavigation, which routes to the attached
 * listener or view by source and repeats the history clear and reschedule. attachDispatcher should
 * come before startPlayback, since the view receives the booster-service, notification and stop
 * calls.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.core.feature.AlarmStateUseCase
import com.cyrirel.sleep.core.feature.SettingsSyncAction
import com.cyrirel.sleep.core.feature.SoundPlaybackListener
import com.cyrirel.sleep.core.feature.SyncState
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import timber.log.Timber
import javax.inject.Inject

class AlarmServicePresenter @Inject constructor(
    private val getAlarmServiceDataUseCase: AlarmStateUseCase,
    private val audioPlayer: AudioPlayer,
    private val audioSourceMapper: MediaSourceMapper,
    private val stateContainer: StateHolder<AlarmServiceState>,
    private val ticker: Flowable<Long>,
    private val timeoutProvider: TimeoutProvider,
    private val alarmServiceAnalytics: AlarmAnalytics,
    private val alarmRepository: SleepRepository,
    private val handleSoundsChanges: SettingsSyncAction,
    private val stopAlarmAdLoader: InterstitialAdManager,
    private val sendVoiceStatsUseCase: DelayedSendVoiceStats,
    private val ritualCompleteAnalytics: SoundPlaybackListener,
    private val sleepRepository: SleepRecordRepository,
) {

    /**
     * These hold the latest timer and fade subscriptions so stopPlayback can cancel them; they sit
     * outside disposables, so dispose() does not touch them.
     */
    private var timeoutDisposable: Disposable? = null
    private var fadeDisposable: Disposable? = null

    /**
     * Collects the player-state observer and the startPlayback chain; once disposed, RxJava
     * disposes anything added later at once, so the presenter is single-use after dispose().
     */
    private val disposables = CompositeDisposable()

    /**
     * The view that starts and stops the service and shows notifications; also the fallback target
     * for screen and push navigation.
     */
    private var dispatcher: AlarmServiceView? = null

    /**
     * Preferred navigation target; cleared by stopPlayback, after which a timer dismissal shows
     * nothing.
     */
    private var listener: AlarmServiceListener? = null

    /**
     * Acts only while the state is Active; otherwise asks the view to hide playback. Screen and
     * push dismissals use the listener if attached, else the view; timer dismissals go only to the
     * listener; ad-screen dismissals are just logged.
     */
    private fun handleNavigation(source: AlarmDismissSource) {
        val currentState = stateContainer.getState()
        if (currentState is AlarmServiceState.Active) {
            val data = currentState.alarmServiceData
            val alarm = data.alarm
            alarmServiceAnalytics.trackWakeSource(source, alarm)

            val isBoosted = data.boostState is SleepTimer.Active
            when (source) {
                AlarmDismissSource.ALARM_SCREEN,
                AlarmDismissSource.PUSH -> (listener
                        ?: dispatcher)?.showAlarmPlayback(
                        alarm.type,
                        alarm.id,
                        isBoosted
                )
                AlarmDismissSource.TIMER -> listener?.showAlarmPlayback(
                        alarm.type,
                        alarm.id,
                        isBoosted
                )
                AlarmDismissSource.ALARM_SCREEN_AD -> {
                    Timber.e("navigation ignored and should be handled by activity")
                }
            }
        } else {
            dispatcher?.hideAlarmPlayback()
        }
    }

    fun attachDispatcher(dispatcher: AlarmServiceView) {
        this.dispatcher = dispatcher
    }

    /**
     * Navigation runs before the service stop so it still sees the Active state. The
     * clear-then-reschedule call is not added to disposables, so dispose() does not cancel it;
     * failures are only logged.
     */
    fun onAlarmNavigation(source: AlarmDismissSource) {
        handleNavigation(source)

        dispatcher?.stopAlarmService()
        sleepRepository
            .clearSleepHistory()
            .andThen(alarmRepository.rescheduleNextAlarm())
            .subscribeOn(AppSchedulers.io())
            .subscribe({}, ErrorLoggingConsumer)
    }

    /**
     * Stops the service without navigation, analytics or rescheduling.
     */
    fun notifyDispatcher() {
        dispatcher?.stopAlarmService()
    }

    fun clearDispatcher() {
        dispatcher = null
    }

    /**
     * Copies each player state into the Active state; states arriving while inactive are dropped.
     * Each call adds one more subscription.
     */
    fun observePlayerState() {
        disposables.add(
            audioPlayer.stateStream()
                .doOnNext {
                    Timber.e(it.toString())
                    val state = stateContainer.getState()
                    if (state is AlarmServiceState.Active) {
                        stateContainer.setState(state.copy(playerState = it))
                    }
                }
                .subscribe(WakeUpPlayerStateUpdateNoOpConsumer, ErrorLoggingConsumer)
        )
    }

    /**
     * Cancelling the timeout first keeps a TIMER dismissal from firing after a manual stop.
     */
    fun stopPlayback() {
        timeoutDisposable?.dispose()
        fadeDisposable?.dispose()
        audioPlayer.stop()
        audioPlayer.release()
        listener = null
    }

    fun attachListener(listener: AlarmServiceListener?) {
        this.listener = listener
    }

    /**
     * Steps run in order, and any failure skips all later ones, so no sound plays and the error is
     * only logged. Example: with the short timeout, the ticker is taken for 60 elements before the
     * TIMER dismissal.
     */
    fun startPlayback(alarmType: AlarmType, alarmId: Long) {
        dispatcher?.startBoosterService()
        disposables.add(handleSoundsChanges.invoke()
            .subscribeOn(AppSchedulers.io())
            .andThen(
                getAlarmServiceDataUseCase(AlarmStateUseCase.Request(alarmType, alarmId))
                    .subscribeOn(AppSchedulers.io())
            )
            .observeOn(AppSchedulers.computation())
            .doOnSuccess { data ->
                dispatcher?.showAlarmNotification(
                    type = alarmType,
                    id = alarmId,
                    activeRitual = (data.boostState is SleepTimer.Active)
                )
            }
            .doOnSuccess { data ->
                val boostState = data.boostState
                // For an active boost, voice stats and ritual analytics run as separate untracked
                // subscriptions, passing the boost start time and the current time.
                if (boostState is SleepTimer.Active) {
                    sendVoiceStatsUseCase.invoke()
                        .subscribeOn(AppSchedulers.io())
                        .subscribe(IgnoringCompletableObserver())

                    ritualCompleteAnalytics.onPlaybackChanged(
                        SyncState.Idle,
                        boostState.startDate.time,
                        System.currentTimeMillis()
                    )
                }
            }
            .flatMap { data ->
                sleepRepository
                    .clearSleepHistory()
                    .subscribeOn(AppSchedulers.io())
                    .andThen(alarmRepository.rescheduleNextAlarm())
                    .andThen(Single.just(data))
            }
            .observeOn(AppSchedulers.mainThread())
            .doOnSuccess { serviceData ->
                alarmServiceAnalytics.trackAlarmBoost(
                    serviceData.alarm,
                    serviceData.boostState
                )
                // The state is stored before prepare, so playerState starts as the player's
                // pre-prepare state until observePlayerState updates it.
                stateContainer.setState(
                    AlarmServiceState.Active(
                        alarmServiceData = serviceData,
                        playerState = audioPlayer.currentState()
                    )
                )
                Timber.e("play ${serviceData.alarmSound} here")
                audioPlayer.prepare(
                    audioSourceMapper.fromAlarmSoundAlt(serviceData.alarmSound)
                )
                // Repeat mode plus fadeIn(7000) keeps the sound looping and rising until
                // dismissal.
                audioPlayer.setRepeatMode(true)
                fadeDisposable = audioPlayer.fadeIn(7000).subscribe()
                audioPlayer.play()
                // Dismisses the alarm automatically once the timeout has elapsed
                timeoutDisposable = ticker
                    .take(timeoutProvider.getTimeoutSeconds())
                    .ignoreElements()
                    .doOnComplete {
                        onAlarmNavigation(AlarmDismissSource.TIMER)
                    }
                    .subscribeWith(IgnoringCompletableObserver())
                // The ad loads only when the subscription state reports no purchasable purchase;
                // its result is ignored.
                if (!serviceData.subscriptionState.hasPurchasablePurchase()) {
                    stopAlarmAdLoader.loadAd().subscribe(IgnoringSingleObserver())
                }
            }
            .subscribe({}, ErrorLoggingConsumer))
    }

    /**
     * Leaves playback, the timeout and the fade running; stopPlayback handles those.
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Shared error handler for every subscription here: logs and swallows.
     */
    private object ErrorLoggingConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Subscribe target only; the work happens in doOnNext.
     */
    private object WakeUpPlayerStateUpdateNoOpConsumer : Consumer<PlayerState> {
        override fun accept(t: PlayerState) {
        }
    }
}
