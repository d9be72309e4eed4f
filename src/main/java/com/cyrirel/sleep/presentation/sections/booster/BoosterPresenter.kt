/*
 * Drives the booster screen from the player's state stream. bindPlayer subscribes to
 * connection.getState() and wraps each state into screenStateSubject. attachView filters the
 * active states out of that subject and republishes them into activeStateSubject, from which every
 * derived public stream is built. attachView also turns view input into player commands and into
 * preference counters that cap hints at three showings. startSession and finishBooster read the
 * latest active state, log analytics and route by app mode, while ON_START/ON_STOP feed a settings
 * reload whose later changes reset the player.
 */
package com.cyrirel.sleep.presentation.sections.booster

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers.computation
import com.cyrirel.sleep.schedulers.AppSchedulers.io
import com.cyrirel.sleep.schedulers.AppSchedulers.mainThread
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.ritual.BoosterState as AppMode
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.ritual.WakeAction
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.core.feature.SoundPlaybackListener
import com.cyrirel.sleep.core.feature.SyncState
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.factory.screen.session.ClearBoostUseCase
import com.cyrirel.sleep.factory.screen.session.ObserveAppModeUseCase
import com.cyrirel.sleep.highlights.model.SaveSleepAndSync
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState as ServiceState
import com.cyrirel.sleep.presentation.sections.main.InAppReviewManager
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class BoosterPresenter(
    internal val awakeUseCase: ClearBoostUseCase,
    internal val getAppModeUseCase: ObserveAppModeUseCase,
    internal val connection: BoosterPlayer,
    internal val boosterAnalytics: RitualAnalytics,
    private val getBoosterDataUseCase: HomeDataProvider,
    private val trackSleepEndUseCase: SaveSleepAndSync,
    internal val sendVoiceStatsUseCase: DelayedSendVoiceStats,
    internal val preferences: SettingsStore,
    internal val ritualCompleteAnalytics: SoundPlaybackListener,
    internal val subscriptionsRepository: SleepSettingsStore,
    internal val sleepRepository: SleepRecordRepository,
    internal val inappReviewLoader: InAppReviewManager
) : BasePresenter<BoosterView>(), LifecycleObserver {

    /**
     * Kept outside disposables so bindPlayer can replace its own player subscription; detachView
     * disposes it separately after super.detachView().
     */
    private var serviceDisposable: Disposable? = null

    /**
     * Latest active player state. As a BehaviorSubject it replays the newest value, which is what
     * take(1), firstElement() and .value rely on. It is fed only by the screenStatesStream
     * subscription made in attachView, so it stays empty until a view is attached and the player
     * reports an active state.
     */
    internal val activeStateSubject: BehaviorSubject<ServiceState.Active> =
        BehaviorSubject.create()

    /**
     * Written only by bindPlayer: active player states arrive as ActiveState and all others as
     * InitialState.
     */
    val screenStateSubject: BehaviorSubject<BoosterState> =
        BehaviorSubject.create()

    /**
     * Receives true on ON_START and false on ON_STOP; it triggers the settings reload wired in
     * attachView.
     */
    private val screenVisibleSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    /**
     * Holds each settings value loaded from subscriptionsRepository. Its first value is skipped
     * before the player is reset, so only later distinct values cause a reset.
     */
    private val subscriptionStateSubject: BehaviorSubject<SubscriptionState> =
        BehaviorSubject.create()

    /**
     * Fed in attachView by merging the delayed toast signal with a false for every
     * sharedServiceStates emission; the public showBreathingToast drops repeated values.
     */
    private val showBreathingToastSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    /**
     * Main-thread view of activeStateSubject; most of the derived streams below start from it.
     */
    val serviceStates: Observable<ServiceState.Active> = activeStateSubject.observeOn(mainThread())
        .distinctUntilChanged()

    /**
     * Shared so the breathing streams below reuse one upstream chain. share() does not replay, so
     * a late subscriber sees only states emitted after it subscribes.
     */
    private val breathingStates: Observable<BreathingState> =
        activeStateSubject.observeOn(mainThread())
            .distinctUntilChanged()
            .filter(BreathingStateFilter)
            .map(BreathingStepMapper)
            .map(StepExtractor)
            .distinctUntilChanged()
            .share()

    val sharedServiceStates: Observable<ServiceState.Active> = serviceStates.distinctUntilChanged(StateResultMapper)
        .share()

    val sharedBreathingStates: Observable<BreathingState> = breathingStates
        .observeOn(mainThread())
        .distinctUntilChanged(StateClassMapper)
        .distinctUntilChanged()
        .share()

    /**
     * Two branches of breathingStates are merged; the final distinctUntilChanged drops a value
     * when both branches emit an equal one in a row.
     */
    val breathingEvents: Observable<BreathingState.ActiveBreathingState> = Observable.merge(
        breathingStates.filter(TimerCommandFilter2)
            .map(TimerCommandCaster2)
            .distinctUntilChanged(TimerClassMapper),
        breathingStates.distinctUntilChanged(StateClassMapper2)
            .filter(BreathingEventFilter)
            .map(BreathingEventCaster)
    ).distinctUntilChanged()
        .share()

    /**
     * Not shared, so each subscriber runs its own filter/map chain on top of the shared
     * breathingStates.
     */
    val breathingPhases: Observable<BreathingState.ActiveBreathingState> =
        breathingStates.filter(TimerCommandFilter)
            .map(TimerCommandCaster)
            .distinctUntilChanged(TimerDurationMapper)

    val todayAlarms: Observable<ServiceState.Active> = serviceStates.observeOn(mainThread())
        .distinctUntilChanged(StateReviewMapper)

    /**
     * Only values that pass PositiveIntegerFilter are emitted, and a repeated index is dropped.
     */
    val centerPositions: Observable<Int> = serviceStates.map(StepIndexMapper)
        .filter(PositiveIntegerFilter)
        .distinctUntilChanged()

    val stepsList: Observable<List<BoosterStepVm>> = serviceStates.map(ActiveItemsMapper)
        .distinctUntilChanged()

    /**
     * Unlike serviceStates, this has no observeOn and emits on whichever thread feeds
     * activeStateSubject.
     */
    val distinctStateTypes: Observable<ServiceState.Active> = activeStateSubject
        .distinctUntilChanged(SameStateTypeComparator)

    val trackingStates: Observable<ServiceState.Active> =
        activeStateSubject.distinctUntilChanged(StateToCommandMapper)

    val showBreathingToast: Observable<Boolean> = showBreathingToastSubject.distinctUntilChanged()

    /**
     * Stopped, or Booster with WakeAction.Dismiss, navigates back. Any other wake action and any
     * other mode stop the player and route to MainState.RitualState.
     */
    internal fun handleAppMode(appMode: AppMode) {
        when (appMode) {
            is AppMode.Stopped -> {
                view?.navigateBack()
            }
            is AppMode.Booster -> {
                when (appMode.wakeAction) {
                    WakeAction.Dismiss -> {
                        view?.navigateBack()
                    }
                    else -> {
                        connection.stop()
                        view?.attachRouter(MainState.RitualState)
                    }
                }
            }
            else -> {
                connection.stop()
                view?.attachRouter(MainState.RitualState)
            }
        }
    }

    /**
     * Only a Booster mode whose wake action is Snooze saves and syncs sleep. It runs
     * fire-and-forget on io() and its result is ignored.
     */
    internal fun syncOnSnooze(appMode: AppMode) {
        if (appMode is AppMode.Booster) {
            if (appMode.wakeAction is WakeAction.Snooze) {
                trackSleepEndUseCase()
                    .subscribeOn(io())
                    .subscribe(IgnoringCompletableObserver())
            }
        }
    }

    /**
     * The loaded data is used only to log the alarms snapshot; nothing is passed to the view.
     */
    fun loadBoosterData() {
        getBoosterDataUseCase()
            .doOnSuccess { boosterAnalytics.trackAlarmsSnapshot(it.alarms) }
            .subscribe(IgnoringSingleObserver())
    }

    fun bindPlayer() {
        // Disposing first keeps repeated calls from leaving two subscriptions writing into
        // screenStateSubject.
        serviceDisposable?.dispose()
        serviceDisposable = connection.getState()
            .distinctUntilChanged()
            .doOnNext {
                Timber.e(it.toString())
                // Only ActiveState wrappers later reach activeStateSubject, so InitialState values
                // never drive the derived streams.
                if (it is ServiceState.Active) {
                    screenStateSubject.onNext(
                        BoosterState.ServiceBackedState.ActiveState(
                            it
                        )
                    )
                } else {
                    screenStateSubject.onNext(
                        BoosterState.ServiceBackedState.InitialState(
                            it
                        )
                    )
                }
            }
            .subscribe()

        // An active sleep timer prepares the player; any other timer value sends the user to the
        // ritual screen. This subscription goes into disposables, not serviceDisposable.
        disposables.add(
            sleepRepository.getSleepPreferences()
                .subscribeOn(io())
                .observeOn(computation())
                .subscribe(
                    {
                        if (it is SleepTimer.Active) {
                            connection.prepare()
                        } else {
                            view?.attachRouter(MainState.RitualState)
                        }
                    },
                    ErrorLogger
                )
        )
    }

    /**
     * Waits for the first active state (holding until one exists), then fetches the app mode and,
     * on success, runs analytics, voice stats, snooze sync, routing and the awake use case in that
     * order.
     */
    fun startSession() {
        activeStateSubject.take(1).firstOrError()
            .flatMap { state ->
                getAppModeUseCase.execute()
                    .subscribeOn(io())
                    .observeOn(computation())
                    .doOnSuccess {
                        // `state` is the active state captured before the app mode fetch, not a
                        // fresh read.
                        boosterAnalytics.trackAlarmsScheduled(state.alarms, state.step)

                        ritualCompleteAnalytics.onPlaybackChanged(
                            SyncState.Loading,
                            preferences.boosterTime,
                            System.currentTimeMillis()
                        )

                        sendVoiceStatsUseCase()
                            .subscribeOn(io())
                            .subscribe(IgnoringCompletableObserver())

                        // Runs before handleAppMode, which may stop the player and change the
                        // route.
                        syncOnSnooze(it)
                        handleAppMode(it)

                        // No subscribeOn here, so it is subscribed on the computation thread set
                        // by observeOn above.
                        awakeUseCase.execute().subscribe(IgnoringCompletableObserver())
                    }
            }
            .subscribe(IgnoringSingleObserver())
    }

    override fun attachView(view: BoosterView) {
        super.attachView(view)

        // Keeps only ActiveState wrappers; further down it is unwrapped and pushed into
        // activeStateSubject.
        val screenStatesStream =
            screenStateSubject.filter(ActiveStateFilter)
                .map(ActiveStateCaster)
                .distinctUntilChanged()

        // Emits true at most once per session, when the breathing toast may be shown
        val delayedBreathingToast = sharedBreathingStates
            .filter(CommandTypeFilter)
            .take(1)
            .flatMapMaybe { _ ->
                activeStateSubject.flatMapMaybe {
                    // Re-queries sleep preferences for each active state until one passes the
                    // filter below; take(1) then ends the inner stream.
                    sleepRepository.getSleepPreferences()
                        .subscribeOn(io())
                        .filter(EventTypeFilter)
                        .map(EventTypeCaster)
                }
                    .filter {
                        // Four gates. With breathingToastCount at 2 the toast may show once more;
                        // the increment then makes it 3 and blocks later sessions. The same
                        // session start time is never accepted twice.
                        preferences.breathingVoiceEnabled
                                && preferences.breathingToastCount < 3
                                && !preferences.breathingToastInteracted
                                && it.startDate.time != preferences.breathingToastSession
                    }
                    .take(1)
                    .doOnNext {
                        // Written before emitting true, so a later attach in the same session
                        // fails the startDate check.
                        preferences.breathingToastCount = preferences.breathingToastCount + 1
                        preferences.breathingToastSession = it.startDate.time
                    }
                    .map(TrueMapper)
                    .firstElement()
                    .doOnSuccess {
                        boosterAnalytics.trackSessionCompleted()
                    }
            }

        // A summary passing ReviewRangeFilter loads the in-app review. This chain is not added to
        // disposables.
        sleepRepository.getSleepSummary()
            .filter(ReviewRangeFilter)
            .flatMapCompletable {
                inappReviewLoader.load()
            }.subscribeOn(io())
            .subscribe(IgnoringCompletableObserver())

        // All view subscriptions are collected in disposables so they end together with the view.
        disposables.addAll(
            view.observeBreathingSettings().subscribe {
                boosterAnalytics.trackSkipSession()
            },
            view.observeClose().subscribe {
                // Close records an explicit choice with sound on; exit below records sound off and
                // also stops the player.
                preferences.soundChoiceMade = true
                preferences.soundEnabled = true
                boosterAnalytics.trackSoundToggled(true)
            },
            view.observeExit().subscribe {
                preferences.soundChoiceMade = true
                preferences.soundEnabled = false
                boosterAnalytics.trackSoundToggled(false)
                connection.stop()
            },
            view.observeSelectedStep()
                .observeOn(io())
                .distinctUntilChanged()
                .filter {
                    // The tip is shown at most three times overall, and take(1) below limits it to
                    // once per attach.
                    preferences.refreshTipCount < 3
                }
                .flatMapMaybe { position ->
                    activeStateSubject.firstElement()
                        .map(PositionItemMapper(position))
                }
                .filter(ActiveResultFilter)
                .take(1)
                .observeOn(computation())
                .doOnNext {
                    Timber.e("centerStepChanged $it")
                    // The counter is incremented before the tip is shown, so a failing
                    // showRefreshTip still uses up one of the three showings.
                    preferences.refreshTipCount = preferences.refreshTipCount + 1
                    view.showRefreshTip(it)
                }
                .subscribe(),
            view.observePlaying()
                .distinctUntilChanged()
                .filter(TrueFilter)
                .subscribe(CompletionConsumer(view)),
            view.observeBreathingStep()
                .subscribe { stepModel ->
                    when (stepModel.stepType) {
                        // Back, Forward and Up each update the view and log one ritual event; any
                        // other navigation is ignored.
                        Navigation.Back -> {
                            view.setupViews()
                            boosterAnalytics.trackRitualStarted()
                        }
                        Navigation.Forward -> {
                            view.showRefresh()
                            boosterAnalytics.trackRitualResumed()
                        }
                        Navigation.Up -> {
                            view.showLoading()
                            boosterAnalytics.trackRitualPaused()
                        }
                        else -> Unit
                    }
                },
            view.observeMeditationStep()
                .throttleFirst(300, TimeUnit.MILLISECONDS, mainThread())
                .observeOn(computation())
                .flatMapSingle { soundType ->
                    activeStateSubject
                        .take(1).firstOrError()
                        .doOnSuccess { activeState ->
                            if (soundType.stepType == activeState.step.navigation) {
                                // Tapping the step that is already current toggles play and pause.
                                // Tapping another step sets volume to that step's index in
                                // stepConfigList. For example, tapping C on [A, B, C] while A is
                                // current calls setVolume(2), and a missing step gives -1.
                                // throttleFirst drops taps within 300 ms of an accepted one.
                                if (activeState.isPlaying) {
                                    connection.pause()
                                } else {
                                    connection.play()
                                }
                            } else {
                                connection.setVolume(activeState.stepConfigList.indexOf(soundType.stepType))
                            }
                        }
                }
                .subscribe(StateIgnoringConsumer),
            view.observeRefreshClicks().throttleFirst(500, TimeUnit.MILLISECONDS, mainThread())
                .observeOn(computation()).subscribe { stepModel ->
                    view.hideProgress()
                    // Clicks are throttled to one per 500 ms. Up skips back, Forward skips ahead,
                    // and other types only hide progress.
                    when (stepModel.stepType) {
                        Navigation.Up -> connection.skipPrevious()
                        Navigation.Forward -> connection.skipNext()
                        else -> {
                            // nothing
                        }
                    }
                },
            Observable.combineLatest(
                view.observeRefreshVisible(),
                activeStateSubject.observeOn(mainThread())
                    .map(HasItemsFilter)
                    .distinctUntilChanged()
                    .filter(TrueFilter2)
                    .filter {
                        // The step sound hint plays once per attach and at most three times
                        // overall; it needs refresh visibility and a state that passed
                        // HasItemsFilter.
                        preferences.stepSoundHintCount < 3
                    }
                    .take(1),
                DelayedSelectorCombiner()
            )
                .flatMap(SourceUnwrapper)
                .observeOn(computation())
                .subscribe {
                    view.playStepSound()
                    preferences.stepSoundHintCount = preferences.stepSoundHintCount + 1
                },
            screenStatesStream.map(ServiceStateMapper)
                .filter(ActiveServiceFilter)
                .map(ActiveServiceCaster)
                .subscribe(FunctionConsumer(StateEmitter(activeStateSubject))),
            screenVisibleSubject.filter(ScreenVisibleFilter)
                .observeOn(io())
                .flatMapSingle {
                    // Settings are re-fetched on io() for each visibility value that passes
                    // ScreenVisibleFilter.
                    subscriptionsRepository.getSettings()
                }.doOnNext(
                    FunctionConsumer(SubjectForwarder(subscriptionStateSubject))
                )
                .subscribe(),
            subscriptionStateSubject.skip(1)
                .observeOn(mainThread())
                .distinctUntilChanged()
                .observeOn(computation())
                .subscribe {
                    // skip(1) ignores the first settings value, so only a later, different value
                    // resets the player.
                    connection.reset()
                },
            Observable.merge(
                delayedBreathingToast.flatMap(DelayedFalseMerger),
                sharedServiceStates.map(AlwaysFalseMapper)
            ).subscribe(FunctionConsumer(ActiveSubjectForwarder(showBreathingToastSubject)))
        )
    }

    fun resetSelection() {
        view?.clearSelection()
    }

    /**
     * Registered as a LifecycleObserver; visibility events feed screenVisibleSubject.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun screenStart() {
        screenVisibleSubject.onNext(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun screenStop() {
        screenVisibleSubject.onNext(false)
    }

    /**
     * serviceDisposable is not in disposables, so it must be disposed here or the player state
     * subscription would outlive the view.
     */
    override fun detachView() {
        super.detachView()
        serviceDisposable?.dispose()
    }

    fun finishBooster() {
        // With an active state, the view is reset and the alarms logged. With none yet, the player
        // is stopped and the user is routed to the ritual screen.
        activeStateSubject.value?.let { state ->
            view?.resetBooster()
            boosterAnalytics.trackAlarmsUpdated(state.alarms, state.step)
        } ?: kotlin.run {
            connection.stop()
            view?.attachRouter(MainState.RitualState)
        }
    }
}
