/*
 * Placeholder player that reports one idle, silent snapshot with playing set to true and is never
 * finished. restart, play and start re-emit that snapshot, while complete, pause and stop do
 * nothing.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject

class IdlePlayer : PlayerContract {

    /**
     * BehaviorSubject replays the latest snapshot, so every new observer gets the idle state at
     * once.
     */
    private val stateSubject = BehaviorSubject.createDefault(PlayerContract.PlayerSnapshot(PlayerState.Idle, StepTimer.Silence, true))
    /**
     * LATEST backpressure keeps only the newest snapshot when a subscriber falls behind.
     */
    private val stateStream = stateSubject.toFlowable(BackpressureStrategy.LATEST)

    override val mode = Navigation.Refresh

    override fun restart() {
        stateSubject.onNext(PlayerContract.PlayerSnapshot(PlayerState.Idle, StepTimer.Silence, true))
    }

    override fun observeState(): Flowable<PlayerContract.PlayerSnapshot> {
        return stateStream
    }

    override val isFinished: Boolean
        get() = false

    override fun complete() {
        //ignore
    }

    override fun pause() {
        //ignore
    }

    override fun play() {
        stateSubject.onNext(PlayerContract.PlayerSnapshot(PlayerState.Idle, StepTimer.Silence, true))
    }

    override fun start() {
        stateSubject.onNext(PlayerContract.PlayerSnapshot(PlayerState.Idle, StepTimer.Silence, true))
    }

    override fun stop() {
        //ignore
    }
}
