/*
 * Adapts an AudioPlayer to the SleepSoundPlayer contract, turning sounds and records into audio
 * sources through MediaSourceMapper. Fades are Completables subscribed with an observer that
 * discards their outcome. The latest fade subscription is kept in pendingSubscription so that
 * pause and a new playback can cancel it.
 */
package com.cyrirel.sleep.onboarding.audio

import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AudioPlaybackController @Inject constructor(
    private val audioPlayer: AudioPlayer,
    private val mapper: MediaSourceMapper
) : SleepSoundPlayer {

    /**
     * Disposing this stops a pending fadeOutAndPause from pausing after a later play.
     */
    private var pendingSubscription: Disposable? = null

    override fun setMuted(muted: Boolean) {
        val volumeChange = if (muted) audioPlayer.fadeOut(0L) else audioPlayer.fadeIn(0)
        volumeChange.subscribeWith(IgnoringCompletableObserver())
    }

    override fun pause() {
        // Cancels any running fade first, so an earlier fade-out cannot finish and pause again
        // later.
        pendingSubscription?.dispose()
        audioPlayer.pause()
    }

    override fun seekTo(earliestWindowIndex: Int, earliestPeriodPositionMs: Long) {
        audioPlayer.seekTo(earliestWindowIndex, earliestPeriodPositionMs)
    }

    override fun observeState(): Flowable<PlayerState> {
        return audioPlayer.stateStream()
    }

    override fun release() {
        audioPlayer.release()
    }

    override fun stop() {
        audioPlayer.stop()
    }

    override fun getState(): PlayerState {
        return audioPlayer.currentState()
    }

    override fun playRecord(recordVm: VoiceItemVm.RecordVm) {
        startPlayback(mapper.toPlaylist(recordVm.periodId, recordVm.medias))
    }

    override fun fadeOutAndPause() {
        // Fades over 2000 ms and pauses only once the fade completes; a play or pause in between
        // disposes it, so that delayed pause never runs.
        audioPlayer.fadeOut(2000L)
            .doOnComplete { audioPlayer.pause() }
            .subscribeWith(IgnoringCompletableObserver())
            .also { pendingSubscription = it }
    }

    override fun observePlaybackEvents(): Flowable<AudioProgress> {
        return audioPlayer.progressStream()
    }

    override fun play(sound: SleepSound) {
        startPlayback(mapper.fromSleepSound(sound))
    }

    override fun play(sound: AlarmSound) {
        startPlayback(mapper.fromAlarmSound(sound))
    }

    private fun startPlayback(source: AudioSourceData) {
        // A pending fade-out must be disposed before playback restarts, otherwise its completion
        // would pause the new playback.
        pendingSubscription?.dispose()

        audioPlayer.fadeIn(0).subscribeWith(IgnoringCompletableObserver())
            .also { pendingSubscription = it }

        val currentState = audioPlayer.currentState()
        // Prepares only when nothing is loaded or a different source id is loaded; the same id
        // resumes the current source without reloading.
        if (currentState !is PlayerState.SourcedState || currentState.audioSourceData.id != source.id) {
            audioPlayer.prepare(source)
        }
        audioPlayer.play()
    }
}
