/*
 * Playback contract for sleep sounds, alarm sounds and voice records, covering volume, seeking,
 * stop and release, plus reactive streams of player state and progress; the empty Holder companion
 * gives the interface a named companion object.
 */
package com.cyrirel.sleep.onboarding.audio

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.Flowable

interface SleepSoundPlayer {
    companion object Holder

    fun setMuted(muted: Boolean)

    fun pause()

    fun seekTo(earliestWindowIndex: Int, earliestPeriodPositionMs: Long)

    fun observeState(): Flowable<PlayerState>

    fun stop()

    fun release()

    fun getState(): PlayerState

    fun playRecord(recordVm: VoiceItemVm.RecordVm)

    fun fadeOutAndPause()

    fun observePlaybackEvents(): Flowable<AudioProgress>

    fun play(sound: SleepSound)

    fun play(sound: AlarmSound)

}
