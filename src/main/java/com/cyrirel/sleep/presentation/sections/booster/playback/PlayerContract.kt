/*
 * Defines the controls a playback step exposes and the snapshot it streams: player state, step
 * timer and whether playback is on.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import io.reactivex.Flowable

interface PlayerContract {
    /**
     * One item emitted by observeState.
     */
    data class PlayerSnapshot(
        val playerState: PlayerState,
        val step: StepTimer,
        val isPlaying: Boolean
    )

    fun restart()

    fun observeState(): Flowable<PlayerSnapshot>

    val isFinished: Boolean

    val mode: Navigation

    fun complete()

    fun play()

    fun pause()

    fun start()

    fun stop()
}
