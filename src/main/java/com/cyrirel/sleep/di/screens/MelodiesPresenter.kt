/*
 * Drives the melody picker screen: it loads sounds together with the subscription state, keeps the
 * screen state in a shared holder and pushes each change to the attached view. Player and
 * subscription updates are merged into that same holder, so each callback reads the latest state
 * before replacing it. Clicks and list changes read rows from the Content state and control the
 * sound player, and dispose ends only the player-state stream.
 */
package com.cyrirel.sleep.di.screens

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer
import io.reactivex.disposables.Disposable
import timber.log.Timber

class MelodiesPresenter(
    private val melodyPlayerController: SleepSoundPlayer,
    private val getAlarmSoundsUseCase: SoundsListAction,
    private val getSubscriptionStateUseCase: SubscriptionProductsAction,
    private val stateContainer: StateHolder<MelodySelectState>,
    private val mapper: MelodyStateUpdater
) : BasePresenter<MelodiesView>() {

    /**
     * Holds only the player-state stream so dispose can end it; the other subscriptions here are
     * not kept.
     */
    private var stateDisposable: Disposable? = null


    fun loadMelodies() {
        // Sounds are fetched on the io scheduler first, and the subscription state is fetched only
        // after they arrive.
        getAlarmSoundsUseCase
            .execute()
            .subscribeOn(Schedulers.io())
            .flatMap { sounds ->
                getSubscriptionStateUseCase
                    .execute()
                    .doOnSuccess { subscriptionState ->
                        Timber.e("loadMelodies $sounds")
                        val playerState = melodyPlayerController.getState()
                        // Read before the state is replaced, so the scroll target uses the
                        // selection held before this load.
                        val selectedId = stateContainer.state.selectedId
                        stateContainer.state = mapper.withSounds(
                            stateContainer.state,
                            sounds,
                            playerState,
                            subscriptionState
                        )
                        pushStateToView()

                        // indexOfFirst gives -1 when nothing is selected or the id is absent; it
                        // is raised to 0, so the list then opens at its first row.
                        val selectedIndex = sounds.indexOfFirst { sound ->
                            selectedId != null && sound.id == selectedId
                        }
                        view?.scrollToPosition2(selectedIndex.coerceAtLeast(0))
                    }
            }
            .subscribe(IgnoringSingleObserver())
    }


    private fun pushStateToView() {
        view?.showState(stateContainer.state)
    }

    fun onItemClicked(position: Int) {
        val playerState = melodyPlayerController.getState()
        // Acts as a toggle: any playing or buffering sound is paused whichever row was tapped;
        // otherwise the tapped row's sound starts.
        if (playerState is PlayerState.SourcedState.Playing ||
            playerState is PlayerState.SourcedState.Buffering
        ) {
            melodyPlayerController.pause()
        } else {
            val state = stateContainer.state
            if (state is MelodySelectState.Content) {
                // position must be a valid index into melodies.
                val sound = state.melodies[position].alarmSound
                melodyPlayerController.play(sound)
            }
        }
    }

    fun onLockedItemClicked(position: Int) {
        val state = stateContainer.state
        if (state is MelodySelectState.Content) {
            val melody = state.melodies[position]
            // Locked rows open the paywall; unlocked rows report their sound id as the selection.
            if (melody.locked) {
                view?.showPaywall()
            } else {
                val sound = melody.alarmSound
                view?.showSelectedSound(sound.id)
            }
        }
    }

    fun onItemChanged(position: Int) {
        Timber.e("itemChanged $position")
        val state = stateContainer.state
        if (state is MelodySelectState.Content) {
            val sound = state.melodies[position].alarmSound
            val playerState = melodyPlayerController.getState()
            // Playback follows the changed row only while something is playing or buffering, so
            // moving the list while paused starts no sound.
            if (playerState is PlayerState.SourcedState.Playing ||
                playerState is PlayerState.SourcedState.Buffering
            ) {
                melodyPlayerController.play(sound)
            }
            view?.showContent(stateContainer.state as MelodySelectState.Content)
        }
    }

    fun pausePlayback() {
        melodyPlayerController.pause()
    }

    fun subscribeToPlayerStates() {
        // Each emitted player state is merged into the held state and pushed to the view.
        stateDisposable =
            melodyPlayerController
                .observeState()
                .doOnNext { state ->
                    stateContainer.state = mapper.withPlayerState(stateContainer.state, state)
                    pushStateToView()
                    Timber.e("subscribeStates $state")
                }
                .subscribe()
    }

    fun subscribeToSubscriptionState() {
        getSubscriptionStateUseCase
            .execute()
            .doOnSuccess { subscriptionState ->
                stateContainer.state =
                    mapper.withSubscriptionState(stateContainer.state, subscriptionState)
                pushStateToView()
                // After the state is pushed, Content is also sent through showContent.
                if (stateContainer.state is MelodySelectState.Content) {
                    view?.showContent(stateContainer.state as MelodySelectState.Content)
                }

            }
            .subscribe()
    }

    fun dispose() {
        stateDisposable?.dispose()
    }

}
