/*
 * Defines a playback engine contract: load a source, control transport, and expose progress and
 * state as Rx streams, with volume fades returned as Completables that finish when the fade ends.
 */
package com.cyrirel.sleep.di.app

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.PlayerState
import io.reactivex.Completable
import io.reactivex.Flowable

interface AudioPlayer {
    /**
     * Leaving out position starts playback from 0L.
     */
    fun prepare(audioSource: AudioSourceData, position: Long = 0L)
    fun play()
    fun pause()
    fun seekTo(index: Int, positionMs: Long)
    fun stop()
    fun release()
    fun setRepeatMode(repeat: Boolean)
    val progress: AudioProgress

    fun progressStream(): Flowable<AudioProgress>
    fun stateStream(): Flowable<PlayerState>
    fun currentState(): PlayerState

    fun fadeOut(durationMs: Long): Completable
    fun fadeIn(durationMs: Long): Completable

}
