/*
 * Declares the booster playback contract: transport controls, volume and mute, sound selection, a
 * Single giving the recording source and a Flowable of BoosterServiceState for observers. As a
 * LifecycleObserver, an implementation can be attached to a lifecycle.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import androidx.lifecycle.LifecycleObserver
import com.cyrirel.sleep.core.feature.voice.RecordingSource
import com.cyrirel.sleep.meditation.models.SleepSound
import io.reactivex.Single
import io.reactivex.Flowable

interface BoosterPlayer : LifecycleObserver {

    fun prepare()

    fun play()

    fun pause()

    fun reset()

    fun stop()

    fun release()

    fun setVolume(volume: Int)

    fun seekTo(position: Long)

    fun mute()

    fun unmute()

    fun selectSound(sound: SleepSound)

    fun getPlayerData(): Single<RecordingSource>

    fun skipNext()

    fun skipPrevious()

    fun fastForward()

    fun rewind()

    fun getState(): Flowable<BoosterServiceState>

}
