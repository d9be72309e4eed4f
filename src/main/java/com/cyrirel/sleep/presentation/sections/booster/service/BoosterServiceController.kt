/*
 * Runs a multi-step sleep session inside a service: it loads session data, builds one player per
 * enabled step, plays the steps in order and keeps a single session state in stateContainer. Every
 * change to that state goes through BoosterStateReducer and is then passed by publishState to the
 * attached view and to stateSubject. Players are pushed into stepSubject, and observeStepHandlers
 * follows the latest one, folds each of its snapshots into the state and moves on when it
 * completes. Separate Rx chains built in bindStreams react to the published state to drive voice
 * tracking, audio-focus pauses and the saving or clearing of listened items. Both subjects replay
 * their latest value, so chains that subscribe late still receive the current step and state.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.common.PermissionChecker
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.settings.replaceItem
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.factory.screen.report.RefreshMeditationRequest
import com.cyrirel.sleep.factory.screen.report.RefreshMeditationUseCase
import com.cyrirel.sleep.factory.screen.report.RefreshSoundRequest
import com.cyrirel.sleep.factory.screen.report.RefreshSoundUseCase
import com.cyrirel.sleep.timer.engine.TimerController
import com.cyrirel.sleep.core.feature.sounds.SoundRequestAction
import com.cyrirel.sleep.core.feature.voice.RecordingSource
import com.cyrirel.sleep.core.feature.voice.TrackerState
import com.cyrirel.sleep.ritual.BoosterData
import com.cyrirel.sleep.ritual.ListenedMeditationRequest
import com.cyrirel.sleep.ritual.ListenedSoundRequest
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.PreCacheRequest
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.player.audio.AudioFocusManager
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.presentation.sections.booster.RitualAnalytics
import com.cyrirel.sleep.presentation.sections.booster.playback.BreathingPlayer
import com.cyrirel.sleep.presentation.sections.booster.playback.IdlePlayer
import com.cyrirel.sleep.presentation.sections.booster.playback.MeditationPlayerPresenter
import com.cyrirel.sleep.presentation.sections.booster.playback.PlayerContract
import com.cyrirel.sleep.presentation.sections.booster.playback.TimedPlayer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Owns no session state of its own: each read goes to stateContainer.state, and most writes are
 * followed by publishState so that the view and the stream subscribers stay in step. voiceTracker
 * is public; every other dependency is private.
 */
class BoosterServiceController(
    private val stateContainer: StateHolder<BoosterServiceState>,
    private val getBoosterDataUseCase: HomeDataProvider,
    private val audioSourceMapper: MediaSourceMapper,
    private val stateReducer: BoosterStateReducer,
    private val boosterAnalytics: RitualAnalytics,
    private val breathingStateManager: TimerController,
    private val preCacheMediaUseCase: SoundRequestAction,
    private val audioPlayer: AudioPlayer,
    private val audioFocusManager: AudioFocusManager,
    val voiceTracker: RecordingSource,
    private val preferences: SettingsStore,
    private val sendVoiceStatsUseCase: DelayedSendVoiceStats,
    private val timeProvider: TimeProvider,
    private val refreshCalmingSoundUseCase: RefreshSoundUseCase,
    private val refreshMeditationUseCase: RefreshMeditationUseCase,
    private val sleepRepository: SleepRecordRepository,
    private val permissionChecker: PermissionChecker
) {

    /**
     * Receives state updates and stop requests. It can be null, in which case publishState updates
     * only stateSubject and the stop calls do nothing.
     */
    private var dispatcher: BoosterServiceView? = null

    /**
     * Holds the only live audio-focus subscription. observeAudioFocus disposes the old one before
     * it subscribes again, and pauseCurrentStep disposes it so that a paused session ignores later
     * focus losses.
     */
    private var audioFocusDisposable: Disposable? = null
    /**
     * These three players are assigned in initStepHandlers and replaced one at a time by the
     * update methods. Reading any of them before initStepHandlers has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var breathingStepHandler: BreathingPlayer
    private lateinit var meditationStepHandler: MeditationPlayerPresenter
    private lateinit var calmingSoundStepHandler: TimedPlayer

    /**
     * Index into stepHandlers. It is not range-checked when it is set, and it can become -1 when a
     * mode lookup in the refresh methods finds no match.
     */
    private var currentStepIndex: Int = 0
    /**
     * Falls back to a new IdlePlayer whenever the index is out of range. For example, with two
     * players and index 2, each read returns a fresh IdlePlayer, so calls made on one read do not
     * carry over to the next.
     */
    private val currentStepHandler: PlayerContract
        get() = stepHandlers.getOrElse(currentStepIndex) { IdlePlayer() }

    /**
     * Set by switchToStep and passed to applyPlaybackOptions with the next snapshot, then cleared.
     * Only the first snapshot after a switch is reported as a transition.
     */
    private var stepTransitioning: Boolean = false

    /**
     * Collects the subscriptions from bindStreams and the observe methods. clear() disposes them
     * but leaves the container usable, so the streams can be bound again.
     */
    private val disposables = CompositeDisposable()
    private val stateSubject = BehaviorSubject.create<BoosterServiceState>()
    private val activeStateStream =
        stateSubject.filter { it is BoosterServiceState.Active }.cast(BoosterServiceState.Active::class.java)

    /**
     * Holds only the enabled players, in the fixed order breathingStepHandler,
     * meditationStepHandler, calmingSoundStepHandler. Step indexes everywhere refer to positions
     * in this list.
     */
    private var stepHandlers: List<PlayerContract> = listOf()
    /**
     * Emits each player that becomes current. observeStepHandlers switches to the newest one,
     * which also drops the previous player's stream.
     */
    private val stepSubject = BehaviorProcessor.create<PlayerContract>()

    /**
     * Starts with the container's current state and then follows the subject. If the subject
     * already holds that same state, a new subscriber can receive it twice.
     */
    val stateStream: Flowable<BoosterServiceState>
        get() = stateSubject.toFlowable(BackpressureStrategy.LATEST)
            .startWith(stateContainer.state)

    /**
     * Starts the voice tracker only when the state is Active, tracking is enabled and tracking has
     * not already reached StartedStatus. Any other state, including a non-Active one, does
     * nothing. The mode is used only for analytics.
     */
    private fun startTimerTracking(mode: BoosterMode) {
        val isTimerEnabled = (stateContainer.state as? BoosterServiceState.Active)?.isVoiceTrackingEnabled
            ?: false
        if (isTimerEnabled
            && (stateContainer.state as? BoosterServiceState.Active)?.trackingState !is BoosterStatus.StartedStatus
        ) {
            voiceTracker.start()
            boosterAnalytics.trackSourceSelected(mode)
        }
    }

    /**
     * Emits the new player before it pauses the old one. Because switchMap then drops the old
     * player's stream, the old player's pause snapshot is not folded into the state, and its
     * completion does not call advanceStep.
     */
    private fun switchToStep(index: Int) {
        stepTransitioning = true
        val oldHandler = currentStepHandler
        currentStepIndex = index
        stepSubject.onNext(currentStepHandler)
        oldHandler.pause()
        currentStepHandler.start()
    }

    /**
     * Must follow every change to the container state; otherwise the view and all chains built on
     * stateSubject keep working from the previous state.
     */
    private fun publishState() {
        dispatcher?.updateState(stateContainer.state)
        stateSubject.onNext(stateContainer.state)
    }

    /**
     * Returns a cold Completable on the io scheduler. It runs only when subscribed, as the
     * flatMapCompletable chains in bindStreams do.
     */
    private fun clearSleepHistory() =
        sleepRepository.clearListenedMeditations(preferences.userId).subscribeOn(AppSchedulers.io())

    private fun clearSleepData() =
        sleepRepository.clearListenedSounds(preferences.userId).subscribeOn(AppSchedulers.io())

    /**
     * The reducer builds the new state from the previous state, the fetched data, the player's
     * state, the clock and the permission check. Publishing happens after the players are rebuilt,
     * so observers never see the new state paired with the old players.
     */
    private fun applyBoosterData(data: BoosterData) {
        stateReducer.createBoosterState(
            stateContainer.state, data,
            audioPlayer.currentState(),
            timeProvider.clock,
            permissionChecker.hasPermissions()
        ).also { stateContainer.setState(it) }

        initStepHandlers(data)
        publishState()
    }

    /**
     * Applies edited session settings to the existing players rather than new ones. It keeps the
     * current player if it is still enabled; otherwise it picks a nearby index, and it restarts
     * tracking where the rules below allow. For example, with players [B, M, T], current index 2,
     * and M and T now disabled, the list becomes [B]. Then indexOf(T) is -1 and 2 > 0, so index 0
     * is chosen with reachedEnd set, and B is completed rather than started.
     */
    private fun updateStepHandlers(initialState: BoosterServiceState.Active, data: BoosterData) {
        var state: BoosterServiceState = initialState
        val isPlaying = initialState.isPlaying
        val oldHandler = currentStepHandler
        val oldStepHandlers = mutableListOf<PlayerContract>()
        if (data.breathingEnabled) {
            oldStepHandlers.add(breathingStepHandler)
        }
        if (data.calmingEnabled) {
            oldStepHandlers.add(meditationStepHandler)
        }
        if (data.meditationEnabled) {
            oldStepHandlers.add(calmingSoundStepHandler)
        }
        // Only a changed sleep timer is pushed to the existing calming player; an unchanged value
        // leaves its duration alone.
        val timerChanged = data.user.sleepTimer != initialState.user.sleepTimer
        if (timerChanged) {
            val timeMillis = data.user.sleepTimer
            calmingSoundStepHandler.setDuration(timeMillis)
        }

        var indexToSelect = oldStepHandlers.indexOf(oldHandler)
        val possibleHandlerIsMissing = indexToSelect == -1
        var reachedEnd = false
        // When the old player is not in the new list, the index is clamped to the last entry
        // (marked as reachedEnd), -1 becomes 0 for a non-empty list, and otherwise the index is
        // kept as it is. An empty list gives -1, which resolves to an IdlePlayer.
        if (possibleHandlerIsMissing) {
            indexToSelect = when {
                currentStepIndex > oldStepHandlers.size - 1 -> {
                    reachedEnd = true
                    oldStepHandlers.size - 1
                }
                currentStepIndex == -1 && oldStepHandlers.isNotEmpty() -> 0
                else -> currentStepIndex
            }
        }
        val newHandler = oldStepHandlers.getOrElse(indexToSelect) { IdlePlayer() }
        // Players are compared by mode, not by identity, so keeping the same kind of step counts
        // as no change.
        val handlerChanged = newHandler.mode != oldHandler.mode
        if (handlerChanged) {
            // While playing, the old player is stopped, and leaving a Refresh-mode player also
            // stops voice tracking and records the stopped tracker state. While paused, the state
            // instead moves to the step that matches the new player's type.
            if (isPlaying) {
                oldHandler.stop()
                state = if (oldHandler.mode == Navigation.Refresh) {
                    voiceTracker.stop()
                    stateReducer.applyTrackerState(initialState, TrackerState.StoppedState)
                } else {
                    state
                }
            } else {
                state = when (newHandler) {
                    is BreathingPlayer -> stateReducer.moveToSoundStep(initialState)
                    is MeditationPlayerPresenter -> stateReducer.moveToTimerStep(initialState)
                    is TimedPlayer -> stateReducer.moveToVolumeStep(initialState)
                    is IdlePlayer -> stateReducer.moveToEmptyStep(initialState)
                    else -> state
                }
            }

            // Focus loss is not watched for a Refresh-mode player, matching the check in
            // observeAudioFocus that never pauses that mode.
            if (newHandler.mode != Navigation.Refresh) {
                observeAudioFocus()
            }

            stepSubject.onNext(newHandler)

            // A clamped index completes the last player. A paused session whose old player had not
            // finished restarts the new one. Every other case starts it.
            if (reachedEnd) {
                newHandler.complete()
            } else if (!isPlaying && !oldHandler.isFinished) {
                newHandler.restart()
            } else {
                newHandler.start()
            }
        }

        // The list and index are committed only after the new player has been emitted. The state
        // is then rebuilt from the possibly moved state but with the player state captured before
        // any of these changes.
        stepHandlers = oldStepHandlers
        currentStepIndex = indexToSelect
        stateContainer.setState(
            stateReducer.createBoosterState(
                state,
                data,
                initialState.playerState,
                timeProvider.clock,
                permissionChecker.hasPermissions()
            )
        )
        publishState()
        // True when the selected index is the last step in the state's config list and that player
        // has already finished.
        val reachedRefreshing = state is BoosterServiceState.Active
                && indexToSelect == state.stepConfigList.size - 1
                && newHandler.isFinished
        val keepTracking = !handlerChanged && !isPlaying
        // Tracking restarts when nothing changed while paused, when the current player is in
        // Refresh mode, or when the final step has finished, and in every case only if the data
        // enables voice tracking.
        val shouldStartTracking = (keepTracking
                || currentStepHandler.mode == Navigation.Refresh
                || reachedRefreshing)
                && data.voiceTrackingEnabled
        if (shouldStartTracking) {
            startTimerTracking(BoosterMode.TIMER)
        }
        Timber.e(
            "handleCustomizeSaved \n" +
                    "shouldStartTracking=$shouldStartTracking"
        )
    }

    /**
     * Disposing the focus subscription first keeps a focus loss from pausing the player a second
     * time. Tracking then starts if it is enabled and not already running.
     */
    private fun pauseCurrentStep() {
        audioFocusDisposable?.dispose()
        currentStepHandler.pause()
        startTimerTracking(BoosterMode.PAUSE)
    }

    /**
     * Does nothing unless the state is Active. A finished player goes through startCurrentStep,
     * which emits it into stepSubject again so that its new run is observed. An unfinished player
     * simply resumes with play().
     */
    private fun togglePlayback() {
        val isForceScrolled = stateContainer.state is BoosterServiceState.Active
        if (isForceScrolled) {
            observeAudioFocus()
            if (currentStepHandler.isFinished) {
                startCurrentStep()
            } else {
                currentStepHandler.play()
            }
        }
    }

    /**
     * All three players are rebuilt on every call, whatever the flags say, so the lateinit fields
     * are always set afterwards. Only the enabled ones go into stepHandlers.
     */
    private fun initStepHandlers(data: BoosterData) {
        breathingStepHandler = BreathingPlayer(
            breathingStateManager,
            audioPlayer,
            audioSourceMapper,
            data.breathingConfig
        )

        meditationStepHandler = MeditationPlayerPresenter(
            audioSourceMapper,
            data.currentMeditation,
            audioPlayer, AppSchedulers.ui()
        )

        calmingSoundStepHandler = TimedPlayer(
            audioPlayer,
            data.selectedSleepSound,
            audioSourceMapper,
            AppSchedulers.ui(),
            data.user.sleepTimer
        )


        val activeHandlers = mutableListOf<PlayerContract>()

        if (data.breathingEnabled) {
            activeHandlers.add(breathingStepHandler)
        }

        if (data.calmingEnabled) {
            activeHandlers.add(meditationStepHandler)
        }

        if (data.meditationEnabled) {
            activeHandlers.add(calmingSoundStepHandler)
        }

        stepHandlers = activeHandlers
    }

    /**
     * Moves to the next player if there is one. For example, with three players at index 2, it
     * instead sets isPlaying to false in the Active state and publishes. A non-Active state at the
     * end is left unchanged.
     */
    private fun advanceStep() {
        if (currentStepIndex < stepHandlers.size - 1) {
            switchToStep(currentStepIndex + 1)
        } else if (stateContainer.state is BoosterServiceState.Active) {
            val serviceState = stateContainer.state as BoosterServiceState.Active
            Timber.e("Updating completed state")
            stateContainer.setState(
                serviceState.copy(
                    isPlaying = false
                )
            )
            publishState()
        }
    }

    /**
     * Returns an unsubscribed Flowable, which bindStreams shares and subscribes to. Each emitted
     * player first triggers analytics, then its state stream is followed until a newer player
     * arrives. That stream's completion runs the step-completion handling and then advanceStep,
     * which emits the next player through switchToStep.
     */
    private fun observeStepHandlers() =
        stepSubject.doOnNext(this::processStepStarted)
            .switchMap {
                it.observeState()
                    .observeOn(AppSchedulers.computation())
                    .doOnComplete {
                        handleStepCompleted()
                        advanceStep()
                    }
            }.doOnNext { snapshot ->
                if (stateContainer.state is BoosterServiceState.Active) {
                    val serviceState = stateContainer.state as BoosterServiceState.Active
                    Timber.e(
                        "Step: ${snapshot.step}" +
                                " | player = ${snapshot.playerState}" +
                                " | ${snapshot.isPlaying}" +
                                "\nupdating $stepTransitioning"
                    )
                    val state = stateReducer.applyPlaybackOptions(
                        serviceState, snapshot,
                        stepTransitioning
                    )
                    stateContainer.setState(state)
                    publishState()
                    stepTransitioning = false
                }
            }

    /**
     * Sets the request on the shared use case instance and executes it straight away, so each call
     * sends its own request. The result goes to IgnoringCompletableObserver, and loadBoosterData
     * passes a URL here.
     */
    private fun preCacheSound(title: String) {
        preCacheMediaUseCase.also {
            it.request = PreCacheRequest(title)
        }.execute().subscribe(
            IgnoringCompletableObserver()
        )
    }

    /**
     * Sends a different analytics event for each known player type. IdlePlayer and any other type
     * send nothing, as does a non-Active state.
     */
    private fun processStepStarted(handler: PlayerContract) {
        if (stateContainer.state is BoosterServiceState.Active) {
            val state = stateContainer.state as BoosterServiceState.Active
            Timber.e("processStepStarted ${handler.mode}\nplaying=${state.isPlaying}")
            when (handler) {
                is BreathingPlayer -> {
                    boosterAnalytics.trackBoosterStopped()
                }
                is MeditationPlayerPresenter -> {
                    boosterAnalytics.trackMeditationSoundPlayed(state.currentMeditation.sound)
                }
                is TimedPlayer -> {
                    boosterAnalytics.trackSessionPaused()
                }
            }
        }
    }

    /**
     * Picks the analytics event from the state's step, not from the player. If the completed
     * player is the last in stepHandlers, tracking starts. For example, with modes [Back, Forward,
     * Up] and Up current, the index is 2, which equals 2, so tracking starts.
     */
    private fun handleStepCompleted() {
        if (stateContainer.state is BoosterServiceState.Active) {
            val state = stateContainer.state as BoosterServiceState.Active
            when (state.step) {
                is StepTimer.Breathing -> {
                    boosterAnalytics.trackBoosterStarted()
                }
                is StepTimer.Meditation -> {
                    boosterAnalytics.trackMeditationSoundSelected(state.currentMeditation.sound)
                }
                is StepTimer.Sound -> {
                    boosterAnalytics.trackSessionEnded()
                }
                is StepTimer.Silence -> Unit
            }

            val modes = stepHandlers.map { it.mode }
            val index = modes.indexOf(currentStepHandler.mode)
            if (index == modes.size - 1) {
                startTimerTracking(BoosterMode.TIMER)
            }
        }
    }

    /**
     * The subscription is held in audioFocusDisposable rather than in disposables, so
     * clearDisposables does not end it; release and pauseCurrentStep do. A focus loss pauses the
     * session only if it is playing and the current player is not in Refresh mode.
     */
    private fun observeAudioFocus() {
        audioFocusDisposable?.dispose()
        audioFocusDisposable = audioFocusManager.observeFocus()
            // focus loss codes are negative
            .filter { focusChange -> focusChange < 0 }
            .map { _ ->
                val state = stateContainer.state as? BoosterServiceState.Active
                (state?.isPlaying ?: false) && currentStepHandler.mode != Navigation.Refresh
            }
            .subscribe { stateChanged ->
                if (stateChanged) {
                    pauseCurrentStep()
                }
            }
    }

    /**
     * Builds the save request from the stored user id and the given meditation. Like the other
     * repository Completables, it runs on io only when subscribed.
     */
    private fun saveBreathingSession(it: CurrentMeditation) =
        sleepRepository.saveListenedMeditation(ListenedMeditationRequest(preferences.userId, it))
            .subscribeOn(AppSchedulers.io())

    private fun saveSleepSounds(data: SleepSound) =
        sleepRepository.saveListenedSound(
            ListenedSoundRequest(
                preferences.userId, data
            )
        ).subscribeOn(AppSchedulers.io())

    /**
     * Focus is watched before playback starts, and the player is emitted before it starts, so its
     * first snapshots reach observeStepHandlers. A Refresh-mode player starts tracking at once.
     */
    private fun startCurrentStep() {
        observeAudioFocus()
        currentStepHandler.also {
            stepSubject.onNext(it)
        }.start()
        if (currentStepHandler.mode == Navigation.Refresh) {
            startTimerTracking(BoosterMode.TIMER)
        }
    }

    /**
     * Does nothing once the state is Active, so repeated calls do not reload a running session.
     * The data is applied and both sounds are precached, and then the first step starts after a
     * 1300 ms delay on the ui scheduler. The subscription is not stored in disposables.
     */
    fun loadBoosterData() {
        if (stateContainer.state is BoosterServiceState.Active) {
            return
        }
        getBoosterDataUseCase()
            .observeOn(AppSchedulers.computation())
            .doOnSuccess {
                applyBoosterData(it)
                preCacheSound(it.currentMeditation.meditationSound.url)
                preCacheSound(it.selectedSleepSound.url)
            }
            .delay(1300L, TimeUnit.MILLISECONDS, AppSchedulers.ui())
            .observeOn(AppSchedulers.computation())
            .doOnSuccess {
                startCurrentStep()
            }
            .subscribe()
    }

    /**
     * The player and tracker are stopped only for an Active state, but the view is told to stop in
     * every case.
     */
    fun stopPlayback() {
        if (stateContainer.state is BoosterServiceState.Active) {
            currentStepHandler.stop()
            voiceTracker.stop()
        }
        dispatcher?.stop()
    }

    /**
     * Each chain added here reads the published state. The first chain stops the tracker when
     * tracking becomes disabled; because of distinctUntilChanged, this fires once per switch,
     * including for the first Active state that has tracking off. The second chain subscribes the
     * shared step pipeline, and the third folds tracker states into the session state.
     */
    fun bindStreams() {
        val stateFlowable = observeStepHandlers().share()

        disposables.addAll(
            stateSubject.filter { it is BoosterServiceState.Active }
                .map { !(it as BoosterServiceState.Active).isVoiceTrackingEnabled }
                .distinctUntilChanged()
                .filter { it == true }
                .observeOn(AppSchedulers.computation())
                .doOnNext {
                    voiceTracker.stop()
                }
                .subscribe(),
            stateFlowable.subscribe(),
            voiceTracker.getState()
                .doOnNext {
                    Timber.e("voiceTracker state $it")
                    val state = stateContainer.state as? BoosterServiceState.Active ?: return@doOnNext
                    stateContainer.setState(stateReducer.applyTrackerState(state, it))
                    publishState()
                }
                .subscribe(),
            stateSubject.toFlowable(BackpressureStrategy.LATEST)
                .filter { it is BoosterServiceState.Active }
                .map { it as BoosterServiceState.Active }
                .map { it.isPlaying && it.isVoiceTrackingEnabled && it.trackingState is BoosterStatus.StoppedStatus }
                .distinctUntilChanged()
                .filter { it }
                .flatMap {
                    Flowable.interval(1, TimeUnit.SECONDS, AppSchedulers.ui())
                        .onBackpressureDrop()
                        .observeOn(AppSchedulers.computation())
                        .map { stateContainer.state }
                        .takeWhile { it is BoosterServiceState.Active && it.isVoiceTrackingEnabled && it.trackingState is BoosterStatus.StoppedStatus }
                        .map {
                            stateReducer.applyTrackerEvents(it as BoosterServiceState.Active)
                        }
                }.subscribe {
                    stateContainer.setState(it)
                    publishState()
                },
            activeStateStream
                .map { it.selectedSound.id }
                .distinctUntilChanged()
                .switchMap {
                    activeStateStream
                        .filter { it.selectedSound.id != SleepSound.Empty.id }
                        .distinctUntilChanged { state -> state.isPlaying }
                        .switchMap {
                            activeStateStream
                                .filter { it.isPlaying && it.step is StepTimer.Sound }
                                .delay(30L, TimeUnit.SECONDS, AppSchedulers.ui())
                                .take(1)
                        }
                }
                .flatMapCompletable { saveSleepSounds(it.selectedSound) }
                .subscribe(),
            activeStateStream
                .distinctUntilChanged(
                    { state -> state.user.sleepTimer }
                )
                .flatMapCompletable { clearSleepData() }
                .subscribe(),
            activeStateStream
                .map { it.currentMeditation.id }
                .distinctUntilChanged()
                .switchMap {
                    activeStateStream.filter { it.currentMeditation.id != CurrentMeditation.Empty.id }
                        .distinctUntilChanged { state -> state.isPlaying }
                        .switchMap {
                            activeStateStream
                                .filter { it.isPlaying && it.step is StepTimer.Meditation }
                                .delay(30L, TimeUnit.SECONDS, AppSchedulers.ui())
                                .take(1)
                        }
                }
                .flatMapCompletable { saveBreathingSession(it.currentMeditation) }
                .subscribe(),
            activeStateStream
                .distinctUntilChanged { state -> state.currentMeditation.id }
                .flatMapCompletable { clearSleepHistory() }
                .subscribe()
        )
    }

    /**
     * Fetches the data again and applies only its flags to an Active state. The subscription goes
     * into disposables, so clearDisposables cancels a fetch that is still running.
     */
    fun observeDurationChanges() {
        getBoosterDataUseCase()
            .subscribeOn(AppSchedulers.io())
            .observeOn(AppSchedulers.computation())
            .doOnSuccess {
                val state = stateContainer.state as? BoosterServiceState.Active ?: return@doOnSuccess
                stateContainer.setState(stateReducer.applyDataFlags(state, it))
                publishState()
            }.subscribeWith(IgnoringSingleObserver())
            .run { disposables.add(this) }
    }

    /**
     * Only an Active state starts the shutdown. doFinally runs whether clearing the history
     * succeeds or fails, and also on disposal, so the player, tracker, view and voice-stats upload
     * are all handled in every one of those cases.
     */
    fun stopService() {
        val state = stateContainer.state as? BoosterServiceState.Active
        if (state != null) {
            boosterAnalytics.trackStepChanged(state.step)

            sleepRepository.clearSleepHistory()
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.ui())
                .doFinally {
                    currentStepHandler.stop()
                    voiceTracker.stop()
                    dispatcher?.stop()
                    sendVoiceStatsUseCase()
                        .subscribeOn(AppSchedulers.io())
                        .subscribe(IgnoringCompletableObserver())
                }
                .subscribe(IgnoringCompletableObserver())
        }
    }

    /**
     * Resets the breathing config in the state. If breathing is the current step (mode Back), the
     * running player keeps its progress; otherwise a new BreathingPlayer takes the old one's place
     * in stepHandlers.
     */
    fun updateBreathingDuration() {
        val state = stateContainer.state as? BoosterServiceState.Active
            ?: return
        val updatedState = stateReducer.resetConfig(state)
        stateContainer.setState(updatedState)
        if (currentStepHandler.mode == Navigation.Back) {
            breathingStepHandler.applyConfigWithProgress(updatedState.breathingConfig)
        } else {
            breathingStepHandler = BreathingPlayer(
                breathingStateManager,
                audioPlayer,
                audioSourceMapper,
                updatedState.breathingConfig
            )
            stepHandlers = stepHandlers.replaceItem(breathingStepHandler) { item ->
                item is BreathingPlayer
            }
        }
        publishState()
    }

    /**
     * Unlike release, this leaves the audio-focus subscription and the audio player untouched.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Merges freshly fetched data into the latest published state. take(1) reads the replayed
     * value, or waits for the first one if nothing has been published yet. A non-Active state
     * yields an empty Maybe, so nothing is written.
     */
    fun loadStateOnStart() {
        getBoosterDataUseCase().flatMapMaybe { data ->
            stateSubject.take(1)
                .firstOrError()
                .filter { it is BoosterServiceState.Active }
                .cast(BoosterServiceState.Active::class.java)
                .map {
                    stateReducer.applyBoosterData(
                        it,
                        data,
                        timeProvider.clock
                    )
                }
        }.observeOn(AppSchedulers.computation())
            .doOnSuccess {
                stateContainer.setState(it)
                publishState()
            }
            .subscribe()
    }

    fun setDispatcher(dispatcher: BoosterServiceView) {
        this.dispatcher = dispatcher
    }

    fun pause() {
        pauseCurrentStep()
    }

    /**
     * Acts only when the fetched breathing settings differ from the current ones. A running
     * breathing player (mode Back) gets the new config directly; otherwise the player is rebuilt
     * and swapped into stepHandlers.
     */
    fun observeBreathingChanges() {
        getBoosterDataUseCase()
            .observeOn(AppSchedulers.computation())
            .doOnSuccess { data ->
                val state = stateContainer.state as? BoosterServiceState.Active ?: return@doOnSuccess
                val isSameSettings = state.breathingConfig.breathingSettings
                    .equals(data.breathingConfig.breathingSettings)
                if (!isSameSettings) {
                    stateContainer.setState(stateReducer.updateConfig(state, data.breathingConfig))
                    if (currentStepHandler.mode == Navigation.Back) {
                        breathingStepHandler.changeConfig(data.breathingConfig)
                    } else {
                        breathingStepHandler = BreathingPlayer(
                            breathingStateManager,
                            audioPlayer,
                            audioSourceMapper,
                            data.breathingConfig
                        )
                        stepHandlers = stepHandlers.replaceItem(breathingStepHandler) { item ->
                            item is BreathingPlayer
                        }
                    }
                    publishState()
                }
            }.subscribeWith(IgnoringSingleObserver())
            .run { disposables.add(this) }
    }

    /**
     * The live calming player (mode Up) only gets the new duration. Otherwise a new TimedPlayer is
     * built from the sound in the state read before this update, together with the new duration.
     */
    fun updateCalmingDuration(timeMillis: Long) {
        val state = stateContainer.state as? BoosterServiceState.Active
            ?: return
        stateContainer.setState(stateReducer.updatePosition(state, timeMillis))
        if (currentStepHandler.mode == Navigation.Up) {
            calmingSoundStepHandler.setDuration(timeMillis)
        } else {
            calmingSoundStepHandler = TimedPlayer(
                audioPlayer,
                state.selectedSound,
                audioSourceMapper,
                AppSchedulers.ui(),
                timeMillis
            )
            stepHandlers = stepHandlers.replaceItem(
                calmingSoundStepHandler
            ) {
                (it is TimedPlayer)
            }
        }
        publishState()
    }

    /**
     * The Active state is captured before the fetch, so updateStepHandlers compares the new data
     * against the settings as they were when customization finished. A non-Active state returns
     * early.
     */
    fun finishCustomize() {
        Timber.e("customizeFinished")
        val state = stateContainer.state as? BoosterServiceState.Active
            ?: return
        getBoosterDataUseCase()
            .observeOn(AppSchedulers.computation())
            .doOnSuccess {
                updateStepHandlers(state, it)
            }
            .subscribe()
    }

    fun detachDispatcher() {
        this.dispatcher = null
    }

    /**
     * Acts only when the fetched meditation differs from the current one, which is compared with
     * equals. A running meditation player (mode Forward) is updated in place; otherwise a new
     * player replaces it in stepHandlers.
     */
    fun observeMeditationChanges() {
        getBoosterDataUseCase()
            .observeOn(AppSchedulers.computation())
            .doOnSuccess { data ->
                val state = stateContainer.state as? BoosterServiceState.Active
                    ?: return@doOnSuccess
                if (state.currentMeditation != data.currentMeditation) {
                    stateContainer.setState(stateReducer.selectMeditation(state, data.currentMeditation))
                    if (currentStepHandler.mode == Navigation.Forward) {
                        meditationStepHandler.updateMeditation(data.currentMeditation)
                    } else {
                        meditationStepHandler = MeditationPlayerPresenter(
                            audioSourceMapper,
                            data.currentMeditation,
                            audioPlayer, AppSchedulers.ui()
                        )
                        this.stepHandlers = stepHandlers.replaceItem(meditationStepHandler) { item ->
                            item is MeditationPlayerPresenter
                        }
                    }
                    publishState()
                }
            }.subscribeWith(IgnoringSingleObserver())
            .run { disposables.add(this) }
    }

    /**
     * Like updateCalmingDuration, but it swaps the sound and keeps the sleep timer from the state
     * read before the update.
     */
    fun updateCalmingSound(sleepSound: SleepSound) {
        val state = stateContainer.state as? BoosterServiceState.Active
            ?: return
        stateContainer.setState(stateReducer.selectSound(state, sleepSound))
        if (currentStepHandler.mode == Navigation.Up) {
            calmingSoundStepHandler.swapSound(sleepSound)
        } else {
            calmingSoundStepHandler = TimedPlayer(
                audioPlayer,
                sleepSound,
                audioSourceMapper,
                AppSchedulers.ui(),
                state.user.sleepTimer
            )
            stepHandlers = stepHandlers.replaceItem(
                calmingSoundStepHandler
            ) {
                (it is TimedPlayer)
            }
        }
        publishState()
    }

    /**
     * Same as pause; it exists as a separate entry point.
     */
    fun pauseService() {
        pauseCurrentStep()
    }

    /**
     * playService and resumeService both go through togglePlayback, which resumes or restarts the
     * current step.
     */
    fun playService() {
        togglePlayback()
    }

    fun resumeService() {
        togglePlayback()
    }

    /**
     * Acts once, on the first replayed or next published state, and only if it is Active with
     * soundsRefreshActive set. The refreshed state is built from the old state and the use case
     * result, and this controller's hashCode is passed as the request's third argument.
     */
    fun observeCalmingSoundStart() {
        stateSubject.firstElement()
            .filter { it is BoosterServiceState.Active && it.soundsRefreshActive }
            .map { it as BoosterServiceState.Active }
            .flatMapSingle { state ->
                val param = RefreshSoundRequest(state.selectedSound.id, state.usedCalmingSounds, hashCode().toLong())
                refreshCalmingSoundUseCase(param)
                    .subscribeOn(AppSchedulers.io())
                    .map {
                        stateReducer.applySoundRefresh(state, it)
                    }.doOnSuccess {
                        boosterAnalytics.trackStateChanged(state, it)
                    }
            }
            .observeOn(AppSchedulers.computation())
            .doOnSuccess { newState ->
                observeAudioFocus()
                stateContainer.setState(newState)

                // If the calming player is not current, it is rebuilt and switched to. If no
                // player in the list has its mode, indexOfFirst gives -1, and switchToStep then
                // makes IdlePlayer current. If the calming player is already current, a finished
                // one is emitted again so that its refreshed run is observed.
                if (currentStepHandler.mode != Navigation.Up) {
                    calmingSoundStepHandler =
                        TimedPlayer(
                            audioPlayer,
                            newState.selectedSound,
                            audioSourceMapper,
                            AppSchedulers.ui(),
                            newState.user.sleepTimer
                        )

                    stepHandlers = stepHandlers.replaceItem(
                        calmingSoundStepHandler
                    ) {
                        (it is TimedPlayer)
                    }

                    val calmingHandlerIndex =
                        stepHandlers.indexOfFirst {
                            it.mode == calmingSoundStepHandler.mode
                        }

                    switchToStep(calmingHandlerIndex)
                } else {
                    if (currentStepHandler.isFinished) {
                        stepSubject.onNext(calmingSoundStepHandler)
                    }
                    calmingSoundStepHandler.refreshSound(newState.selectedSound)
                }
            }
            .ignoreElement()
            .subscribeWith(IgnoringCompletableObserver())
            .run {
                disposables.add(this)
            }
    }

    /**
     * Mirrors observeCalmingSoundStart for meditations: it runs once, on an Active state with
     * meditationsRefreshActive set, and uses mode Forward as the check for whether the meditation
     * player is current.
     */
    fun observeMeditationStart() {
        stateSubject.firstElement()
            .filter { it is BoosterServiceState.Active && it.meditationsRefreshActive }
            .map { it as BoosterServiceState.Active }
            .flatMapSingle { state ->
                this.refreshMeditationUseCase(
                    RefreshMeditationRequest(
                        state.currentMeditation,
                        state.usedMeditations,
                        hashCode().toLong()
                    )
                )
                    .subscribeOn(AppSchedulers.io())
                    .map {
                        stateReducer.applyMeditationRefresh(state, it)
                    }.doOnSuccess {
                        boosterAnalytics.trackSoundStateChanged(state, it)
                    }

            }
            .observeOn(AppSchedulers.computation())
            .doOnSuccess { newState ->
                stateContainer.setState(newState)
                observeAudioFocus()

                if (currentStepHandler.mode != Navigation.Forward) {
                    meditationStepHandler =
                        MeditationPlayerPresenter(
                            audioSourceMapper, newState.currentMeditation, audioPlayer, AppSchedulers.ui()
                        )

                    stepHandlers = stepHandlers.replaceItem(
                        meditationStepHandler
                    ) {
                        (it is MeditationPlayerPresenter)
                    }

                    val meditationHandlerIndex =
                        stepHandlers.indexOfFirst {
                            it.mode == meditationStepHandler.mode
                        }

                    switchToStep(meditationHandlerIndex)
                } else {
                    if (currentStepHandler.isFinished) {
                        stepSubject.onNext(meditationStepHandler)
                    }
                    meditationStepHandler.changeMeditation(newState.currentMeditation)
                }
            }.ignoreElement()
            .subscribeWith(IgnoringCompletableObserver())
            .run {
                disposables.add(this)
            }


    }

    /**
     * Tears down focus, all subscriptions and the audio player, but it does not stop the voice
     * tracker or the current player itself.
     */
    fun release() {
        audioFocusDisposable?.dispose()
        disposables.clear()
        audioPlayer.release()
    }

    /**
     * Ignores indexes outside stepHandlers and the index that is already current. The reducer
     * result below is used only for the transition analytics and is not written to stateContainer.
     * For example, index 1 with config [Back, Forward, Up] calls moveToTimerStep; a Refresh entry
     * throws.
     */
    fun selectStep(index: Int) {
        if (index < 0 || index > stepHandlers.lastIndex || currentStepIndex == index) {
            return
        }
        switchToStep(index)
        val state = stateContainer.state as? BoosterServiceState.Active ?: return
        val oldStep = state.step
        val newSteps = state.stepConfigList
        val newStep = newSteps.getOrNull(index) ?: return
        val moved = when (newStep) {
            Navigation.Back -> stateReducer.moveToSoundStep(state) as BoosterServiceState.Active
            Navigation.Forward -> stateReducer.moveToTimerStep(state) as BoosterServiceState.Active
            Navigation.Up -> stateReducer.moveToVolumeStep(state) as BoosterServiceState.Active
            Navigation.Refresh -> throw IllegalArgumentException("step not supported")
        }
        boosterAnalytics.trackStepTransition(oldStep, moved.step)
    }
}
