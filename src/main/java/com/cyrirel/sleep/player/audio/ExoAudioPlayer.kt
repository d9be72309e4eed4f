/*
 * Adapts an ExoPlayer instance to the AudioPlayer contract and, when handlesFocus is set, links
 * playback to audio focus. prepare records the current source, which the player listener needs to
 * map each ExoPlayer state change into a PlayerState pushed to the subject behind stateStream.
 * Progress is polled on a timer rather than pushed. play, pause, stop and focus callbacks all
 * write focusState, and requestFocusIfNeeded turns that value into play or pause. Fades animate
 * the player's own volume through RxAnimator.
 */
package com.cyrirel.sleep.player.audio

import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.di.app.RxAnimator
import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.PlayerState
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ExoAudioPlayer(
    private val player: SimpleExoPlayer,
    private val focusManager: AudioFocusManager,
    private val sourceFactory: MediaSourceFactory,
    private val stateMapper: StateMapper,
    private val rxAnimator: RxAnimator,
    private val handlesFocus: Boolean = true
) : AudioPlayer, AudioManager.OnAudioFocusChangeListener {

    /**
     * PublishSubject keeps no history, so stateStream subscribers only see changes made after they
     * subscribe; currentState() gives the present value.
     */
    private val playerStateSubject: PublishSubject<PlayerState> = PublishSubject.create()

    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            timber.log.Timber.d("onPlayerStateChanged $playbackState")
            // The local copy allows a smart cast; state changes before the first prepare are
            // dropped because there is no source to build a state from.
            val currentSource = currentSource
            if (currentSource != null) {
                playerStateSubject.onNext(
                    stateMapper.mapState(
                        playbackState,
                        player.playWhenReady,
                        player.playerError,
                        currentSource,
                        player.currentPosition
                    )
                )
            }
        }
    }

    override val progress: AudioProgress
        get() {
            return AudioProgress(
                currWindow = player.currentWindowIndex,
                currentPosition = player.currentPosition,
                bufferedPosition = player.bufferedPosition
            )
        }

    /**
     * Polls every 25 ms and emits only when window, position or buffered position changed. Ticks
     * that arrive while downstream is busy are dropped. share() makes all subscribers use one
     * timer, which starts with the first subscriber and stops when the last one leaves.
     */
    private val progressFlowable: Flowable<AudioProgress> = Flowable
        .interval(25, TimeUnit.MILLISECONDS)
        .onBackpressureDrop()
        .observeOn(AppSchedulers.computation())
        .map { progress }
        .distinctUntilChanged()
        .share()

    /**
     * -1 equals AUDIOFOCUS_LOSS, the value AudioFocusManager returns for a refused request or
     * released focus, so this starts out as "focus lost".
     */
    private var focusState = -1
    private var currentSource: AudioSourceData? = null
    /**
     * Target level for fadeIn; fadeOut starts from the player's actual volume instead, and neither
     * fade changes this field.
     */
    var volume = 1f

    init {
        timber.log.Timber.d("init $player")
        player.addListener(playerListener)
    }

    override fun seekTo(index: Int, positionMs: Long) {
        player.seekTo(index, positionMs)
    }

    override fun setRepeatMode(repeat: Boolean) {
        player.setRepeatMode(if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
    }

    override fun fadeOut(durationMs: Long): Completable {
        val from = player.volume
        val to = 0f
        return createVolumeAnimation(from, to, durationMs)
    }

    override fun stateStream(): Flowable<PlayerState> {
        // BUFFER keeps every state change for a slow subscriber; each call wraps the subject anew,
        // so share() only groups subscribers of the same returned Flowable.
        return playerStateSubject.toFlowable(BackpressureStrategy.BUFFER).share()
    }

    override fun stop() {
        timber.log.Timber.d("stopAudio")
        player.setPlayWhenReady(false)
        player.stop()
        if (handlesFocus) {
            focusState = focusManager.abandonFocus(focusState, this)
        }
    }

    override fun play() {
        timber.log.Timber.d("playAudio ${player.currentPosition}")
        if (handlesFocus) {
            // AUDIOFOCUS_REQUEST_GRANTED and AUDIOFOCUS_GAIN are both 1, so a granted request hits
            // the gain branch and sets playWhenReady. A refused one stores -1 (AUDIOFOCUS_LOSS),
            // which keeps playback off and abandons focus.
            focusState = focusManager.requestAudioFocus(this)
            requestFocusIfNeeded()
        } else {
            // Without focus handling, playback starts straight away.
            player.setPlayWhenReady(true)
        }
    }

    override fun progressStream(): Flowable<AudioProgress> {
        return progressFlowable
    }

    override fun pause() {
        timber.log.Timber.d("pauseAudio ${player.currentPosition}")
        player.setPlayWhenReady(false)
        if (handlesFocus) {
            focusState = focusManager.abandonFocus(focusState, this)
        }
    }

    override fun prepare(audioSource: AudioSourceData, position: Long) {
        timber.log.Timber.d("prepare $audioSource playWhenReady=${player.playWhenReady}")
        // Set before the media source is built, so state events fired by prepare() can be mapped
        // with this source.
        currentSource = audioSource
        val source = sourceFactory.createMediaSource(audioSource)
        player.setMediaSource(source)
        player.prepare()
        // seekTo(position) moves within the current window after preparation.
        player.seekTo(position)
    }

    override fun currentState(): PlayerState {
        return stateMapper.mapState(
            player.playbackState,
            player.playWhenReady,
            player.playerError,
            currentSource,
            player.currentPosition
        )
    }

    override fun fadeIn(durationMs: Long): Completable {
        // For example, with volume at 0.6 a fade-in animates the player from 0 to 0.6; with the
        // default 1f it fades to full.
        val to = volume
        val from = 0f
        return createVolumeAnimation(from, to, durationMs)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        timber.log.Timber.d("onAudioFocusChange $focusChange")
        // Stored even when focus is not handled, so focusState always holds the system's last
        // report.
        focusState = focusChange
        if (handlesFocus) {
            requestFocusIfNeeded()
        }
    }

    override fun release() {
        // The listener is removed first, so release does not push further state events into the
        // subject.
        player.removeListener(playerListener)
        player.release()
    }


    // Pauses and releases focus on loss, resumes playback on gain
    private fun requestFocusIfNeeded() {
        // Other values, such as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK, leave playback unchanged.
        when (focusState) {
            AUDIOFOCUS_LOSS, AUDIOFOCUS_LOSS_TRANSIENT -> {
                player.setPlayWhenReady(false)
                // A granted abandon returns -1, which is itself AUDIOFOCUS_LOSS, so the stored
                // state stays in this branch.
                focusState = focusManager.abandonFocus(focusState, this)
            }

            AUDIOFOCUS_GAIN -> player.setPlayWhenReady(true)
        }
    }

    private fun createVolumeAnimation(
        from: Float,
        to: Float,
        durationMs: Long
    ): Completable {
        // Each frame value is written straight to player.volume; ignoreElements keeps only
        // completion or error, so the Completable ends when the animator ends or is cancelled.
        return rxAnimator.createAnimator(from, to, durationMs)
            .doOnNext {
                player.volume = it
            }
            .ignoreElements()
    }

}
