/*
 * Runs the calming sounds screen by wiring view events, router subjects and the preview player
 * into reactive chains. Each chain reads the current CalmingSoundsState from stateSubject, passes
 * it through the reducer and writes the result back, and the view redraws from that subject. On
 * bind, a booster session that is playing is paused unless it is on a sound step or starting, and
 * it resumes when the screen closes. Picking an unlocked sound saves it to the user, hands it to
 * an active booster and may play a six-second preview. bindView must run first, because it
 * attaches the view and creates every subscription.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.sleepSounds
import com.cyrirel.sleep.api.UpdateRequest
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.factory.screen.report.UserDataProvider
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStatus
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundsReducer
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.distinctSounds
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer
import com.cyrirel.sleep.injection.factories.UpdateUserUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Screen state lives in the router's stateSubject, not in fields; chains take(1) the latest value
 * and push a reduced copy, so concurrent chains each start from whatever was last written.
 */
class CalmingSoundsPresenter @Inject constructor(
    private val getCalmingSoundDataUseCase: UserDataProvider,
    private val updateUserUseCase: UpdateUserUseCase,
    private val previewPlayerController: SleepSoundPlayer,
    private val reducer: CalmingSoundsReducer,
    private val connection: BoosterPlayer,
    private val analytics: CalmingSoundsAnalytics,
    private var source: CalmingSoundSource,
    private val preferences: SettingsStore,
    private val router: CalmingSoundsComponent,
    private val soundsRepository: SleepStatsRepository
) : BasePresenter<CalmingSoundsView>() {

    // True when the booster was paused on bind and has to resume when the screen closes
    private var wasPlaying = false
    /**
     * Holds only the newest preview subscription; playSound, back clicks and detachView dispose
     * it, so an older timer cannot fade out a newer preview.
     */
    private var playDisposable: Disposable? = null

    /**
     * Reads one booster state snapshot and resets an active session; in this class it is called
     * only from the close path, right after boosterShouldBeLaunched is first set.
     */
    private fun observeServiceState() {
        connection
            .getState()
            .firstOrError()
            .doOnSuccess { state ->
                if (state is BoosterServiceState.Active) {
                    connection.reset()
                }
            }
            .doOnSubscribe { disposables.add(it) }
            .subscribe(IgnoringSingleObserver())
    }

    /**
     * Acts as a toggle: if this sound's id is already previewing, the preview stops; otherwise the
     * sound is looked up by id in the latest sound data and played.
     */
    private fun playSound(sound: SleepSound) {
        playDisposable?.dispose()

        // Kept as a lambda so the player-state check below decides whether it runs;
        // soundDataSubject is read only once through take(1).
        val startPlaying = {
            analytics.trackTitle(sound.title)
            playDisposable = router.soundDataSubject
                .take(1)
                .map { data -> data.tabs.sleepSounds().first { it.id == sound.id } }
                .flatMapCompletable { sound ->
                    val delaySeconds = 6
                    // Playback starts at once, and the 6-second timer on the ui scheduler then
                    // completes the chain, which fades out and pauses on the main thread.
                    previewPlayerController.play(sound)
                    Completable.timer(
                        delaySeconds.toLong(),
                        TimeUnit.SECONDS,
                        AppSchedulers.ui()
                    )
                }
                .observeOn(AppSchedulers.mainThread())
                .doOnComplete { previewPlayerController.fadeOutAndPause() }
                .subscribe()
        }
        // Selecting the sound that is already previewing stops it
        val playerState = previewPlayerController.getState()
        // Matching by id means choosing a different sound replaces the running preview instead of
        // stopping it.
        if (playerState is PlayerState.SourcedState.Playing &&
            playerState.audioSourceData.id == sound.id
        ) {
            previewPlayerController.stop()
        } else {
            startPlaying()
        }
    }

    /**
     * Uses one booster snapshot. An active session always gets the new sound, but the local
     * preview is skipped while the session plays a sound step or is in StartedStatus. Example:
     * Active, Sound step, playing gives selectSound only; Active, Sound step, paused gives
     * selectSound plus a preview; not Active gives a preview only.
     */
    private fun applyPreview(sound: SleepSound) {
        connection
            .getState()
            .firstOrError()
            .observeOn(AppSchedulers.mainThread())
            .doOnSuccess { state ->
                val isActive = state is BoosterServiceState.Active
                val isSound = (state as? BoosterServiceState.Active)?.let {
                    it.step is StepTimer.Sound && it.isPlaying
                } ?: false
                // The cast runs only when isActive is true, because && short-circuits.
                val isStarting = isActive && (state as BoosterServiceState.Active).trackingState is BoosterStatus.StartedStatus
                if (isActive) {
                    connection.selectSound(sound)
                }
                if (!isSound && !isStarting) {
                    playSound(sound)
                }
            }
            .doOnSubscribe { disposables.add(it) }
            .subscribe(IgnoringSingleObserver())
    }

    /**
     * Saves the chosen sound id to the user through UpdateSleepSound on io and completes on the
     * main thread; its subscription is added to disposables.
     */
    private fun setSleepTimer(soundId: Long): Completable {
        return updateUserUseCase(UpdateRequest.UpdateSleepSound(soundId))
            .subscribeOn(AppSchedulers.io())
            .doOnSubscribe { disposables.add(it) }
            .observeOn(AppSchedulers.mainThread())
    }

    /**
     * Saves the timer duration through UpdateSleepTimer with the same schedulers and disposal as
     * setSleepTimer.
     */
    private fun cancelSleepTimer(duration: Long): Completable {
        return updateUserUseCase(UpdateRequest.UpdateSleepTimer(duration))
            .subscribeOn(AppSchedulers.io())
            .doOnSubscribe { disposables.add(it) }
            .observeOn(AppSchedulers.mainThread())
    }

    /**
     * Seeks an active booster session to the given position; the only caller passes
     * state.sleepTimer. Inactive states are ignored.
     */
    private fun setSleepTimerFromState(position: Long) {
        connection
            .getState()
            .firstOrError()
            .doOnSuccess { state ->
                if (state is BoosterServiceState.Active) {
                    connection.seekTo(position)
                }
            }
            .doOnSubscribe { disposables.add(it) }
            .subscribe(IgnoringSingleObserver())
    }

    /**
     * The preview is disposed before release, so its pending fade-out cannot act on a released
     * player.
     */
    override fun detachView() {
        playDisposable?.dispose()
        previewPlayerController.release()
        super.detachView()
    }

    /**
     * Reports the close only once sound data has loaded and the current soundId is in it;
     * otherwise nothing is sent.
     */
    private fun trackSoundSelection(state: CalmingSoundsState, viewState: CloseViewAction) {
        router.soundDataSubject.value?.also {
            // Example: opened on id 3 and closed on id 5 gives hasChanged true.
            val hasChanged = state.initialSoundId != state.soundId
            val sound = it.tabs.sleepSounds().find { it.id == state.soundId }
            if (sound != null) {
                analytics.trackClose(viewState, hasChanged, sound, state.sleepTimer, source)
            }
        }
    }

    /**
     * Attaches the view, then registers every chain at once in the shared disposables, so they all
     * stop together.
     */
    fun bindView(view: CalmingSoundsView) {
        super.attachView(view)

        val soundSubject = router.soundDataSubject
        val stateSubject = router.stateSubject
        val favorites = view.favoriteClicks()
            .share()
        // Shared because both the unlocked and the locked chain below filter these clicks, so
        // idSubject is mapped through ItemByIdMapper only once.
        val itemClicks = router.idSubject
            .map(ItemByIdMapper(stateSubject))
            .share()

        // Chains run independently, and their listing order does not sequence them. The last two,
        // which cannot take comments of their own, report each removed item once per id via
        // distinct, and report the distinct sound list whenever selectionSubject passes
        // IntOneFilter.
        disposables.addAll(*arrayOf(
            favorites.flatMapSingle { getCalmingSoundDataUseCase().subscribeOn(AppSchedulers.io()) }
                .doOnNext(SoundSubjectRelay(soundSubject))
                .observeOn(AppSchedulers.mainThread())
                .subscribe(SoundDataConsumer(view)),
            view.playClicks()
                .flatMapSingle { getCalmingSoundDataUseCase().subscribeOn(AppSchedulers.io()) }
                .subscribe(SoundSubjectForwarder(soundSubject)),
            soundSubject.distinctUntilChanged()
                .map { reducer.loadData(stateSubject.value, it) }
                .subscribe(StateSubjectNotifier(stateSubject)),
            previewPlayerController.observeState()
                .distinctUntilChanged(ItemClassMapper)
                .switchMapMaybe {
                    // switchMapMaybe drops a pending state read when a newer player state arrives,
                    // so only the latest player state is reduced.
                    stateSubject.take(1)
                        .firstElement()
                        .map { state ->
                            reducer.updatePlayerState(state, it)
                        }
                }
                .subscribe(StateSubjectForwarder(stateSubject)),
            itemClicks.filter(UnlockedItemPredicate)
                .flatMapMaybe(ItemSelectionMapper(view))
                .map(MatchingSoundFinder(soundSubject))
                .flatMapSingle { sound ->
                    setSleepTimer(sound.id)
                        .onErrorComplete()
                        .andThen(Single.just(sound))
                }
                .doOnNext { sound ->
                    applyPreview(sound)
                }
                .flatMap { sound ->
                    stateSubject.take(1)
                        .map { reducer.selectSound(it, sound.id) }
                }
                .doOnNext(StateSubjectRelay(stateSubject))
                .subscribe(),
            itemClicks
                .filter(LockedItemFilter)
                .flatMapMaybe(ItemSelectionToggleMapper(view))
                .subscribe(),
            router.itemSubject
                .observeOn(AppSchedulers.mainThread())
                .doOnNext { item: CalmingSoundVM.Item ->
                    if (!item.isFavorite) {
                        // An item not yet marked favorite is being added, so the list is shown and
                        // a selection is tracked.
                        view.showCalmingSounds()
                        analytics.trackSoundSelected(item)
                    } else {
                        analytics.trackSoundDeselected(item)
                    }
                }
                .observeOn(AppSchedulers.io())
                .flatMap { item: CalmingSoundVM.Item ->
                    stateSubject.take(1)
                        .map { state ->
                            reducer.toggleFavorite(state, item)
                        }
                        .doOnNext(NestedStateForwarder(stateSubject))
                        .map(ConstantStateItemMapper(item))
                }
                .flatMapSingle { item: CalmingSoundVM.Item ->
                    (if (item.isFavorite) soundsRepository.deleteSleepStats(item.id) else {
                        // The emitted item's isFavorite decides the write: true deletes its stats
                        // by id, false updates their time; either way the item is then emitted
                        // through ItemCallable.
                        soundsRepository.updateSleepStatsTime(item.id)
                    }).toSingle(ItemCallable(item))
                }
                .subscribe(),
            view.timerSelections()
                .doOnNext(SoundIdConsumer(view))
                .flatMapSingle { timer ->
                    stateSubject.take(1)
                        .firstOrError()
                        .map { reducer.setSleepTimer(it, timer) }
                }
                .doOnNext(StateSubjectPusher(stateSubject))
                .observeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.io())
                .flatMapSingle { state ->
                    cancelSleepTimer(state.sleepTimer).andThen(Single.just(state))
                }
                .observeOn(AppSchedulers.mainThread())
                .doOnNext { state ->
                    setSleepTimerFromState(state.sleepTimer)
                }
                .subscribe(),
            view.playerStates()
                .flatMapSingle { closeViewAction ->
                    stateSubject.take(1)
                        .firstOrError()
                        .observeOn(AppSchedulers.mainThread())
                        .doOnSuccess { state ->
                            if (state.initialSoundId != state.soundId ||
                                state.initialTimer != state.sleepTimer
                            ) {
                                // The flag is set only once; observeServiceState runs only on the
                                // first changed close that finds it false.
                                if (!preferences.boosterShouldBeLaunched) {
                                    preferences.boosterShouldBeLaunched = true
                                    observeServiceState()
                                }
                            }
                            // Runs on every close, whether or not the sound or the timer changed.
                            trackSoundSelection(state, closeViewAction)
                        }
                        .map(ConstantComponentMapper(closeViewAction))
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe { _ ->
                    if (wasPlaying) {
                        // Resumes only what the bind-time check paused.
                        connection.play()
                    }
                    view.close()
                },
            view.backClicks()
                .subscribe {
                    // Back stops the preview timer and pauses at once, skipping the fade-out.
                    playDisposable?.dispose()
                    previewPlayerController.pause()
                },
            stateSubject.map(StateIdMapper)
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(SelectedIdConsumer(view)),
            stateSubject.map(StateNamesMapper)
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(SubmitListConsumer(view)),
            connection.getState()
                .firstOrError()
                .doOnSuccess { state ->
                    val isPlaying = state is BoosterServiceState.Active && state.isPlaying
                    // These three checks mirror applyPreview, so the booster is paused here only
                    // in the cases where a preview may also play.
                    val isSound = state is BoosterServiceState.Active &&
                            state.step is StepTimer.Sound
                    val isStarting = state is BoosterServiceState.Active &&
                            state.trackingState is BoosterStatus.StartedStatus
                    if (isPlaying &&
                        !isSound &&
                        !isStarting
                    ) {
                        // Remembered for the close handler, which resumes the booster before
                        // closing the view.
                        wasPlaying = true
                        connection.pause()
                    }
                }
                .subscribeWith(IgnoringSingleObserver()),
            router.itemsSubject
                .flatMap(ListToObservableMapper)
                .distinct(ItemIdMapper)
                .toFlowable(BackpressureStrategy.BUFFER)
                .subscribe { item ->
                    analytics.trackSoundRemoved(item)
                },
            router.selectionSubject.filter(IntOneFilter)
                .flatMapMaybe(StateAwaitMapper(stateSubject))
                .map(SecondElementMapper)
                .subscribe { n ->
                    analytics.trackSoundsList(n.distinctSounds())
                }
        ))
    }
}
