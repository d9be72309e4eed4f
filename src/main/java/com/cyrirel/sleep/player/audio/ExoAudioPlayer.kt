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

    private val playerStateSubject: PublishSubject<PlayerState> = PublishSubject.create()

    private val playerListener = object : Player.b_2 {
        override fun L(playWhenReady: Boolean, playbackState: Int) {
            timber.log.Timber.d("onPlayerStateChanged $playbackState")
            val currentSource = currentSource
            if (currentSource != null) {
                playerStateSubject.onNext(
                    stateMapper.mapState(
                        playbackState,
                        player.G(),
                        player.o(),
                        currentSource,
                        player.Y()
                    )
                )
            }
        }
    }

    override val progress: AudioProgress
        get() {
            return AudioProgress(
                progress = player.n(),
                position = player.Y(),
                duration = player.e()
            )
        }

    private val progressFlowable: Flowable<AudioProgress> = Flowable
        .interval(25, TimeUnit.MILLISECONDS)
        .i0()
        .e0(AppSchedulers.computation())
        .Z { progress }
        .r()
        .share()

    private var focusState = -1
    private var currentSource: AudioSourceData? = null
    var volume = 1f

    init {
        timber.log.Timber.d("init $player")
        player.M(playerListener)
    }

    override fun seekTo(index: Int, positionMs: Long) {
        player.a(index, positionMs)
    }

    override fun setRepeatMode(repeat: Boolean) {
        // 1 repeats the current item, 0 turns repeating off
        player.setRepeatMode(if (repeat) 1 else 0)
    }

    override fun fadeOut(durationMs: Long): Completable {
        val from = player.K0()
        val to = 0f
        return createVolumeAnimation(from, to, durationMs)
    }

    override fun stateStream(): Flowable<PlayerState> {
        return playerStateSubject.toFlowable(BackpressureStrategy.BUFFER).share()
    }

    override fun stop() {
        timber.log.Timber.d("stopAudio")
        player.p(false)
        player.c0()
        if (handlesFocus) {
            focusState = focusManager.abandonFocus(focusState, this)
        }
    }

    override fun play() {
        timber.log.Timber.d("playAudio ${player.Y()}")
        if (handlesFocus) {
            focusState = focusManager.requestAudioFocus(this)
            requestFocusIfNeeded()
        } else {
            player.p(true)
        }
    }

    override fun progressStream(): Flowable<AudioProgress> {
        return progressFlowable
    }

    override fun pause() {
        timber.log.Timber.d("pauseAudio ${player.Y()}")
        player.p(false)
        if (handlesFocus) {
            focusState = focusManager.abandonFocus(focusState, this)
        }
    }

    override fun prepare(audioSource: AudioSourceData, position: Long) {
        timber.log.Timber.d("prepare $audioSource playWhenReady=${player.G()}")
        currentSource = audioSource
        val source = sourceFactory.createMediaSource(audioSource)
        player.S0(source)
        player.prepare()
        player.b0(position)
    }

    override fun currentState(): PlayerState {
        return stateMapper.mapState(
            player.playbackState,
            player.G(),
            player.o(),
            currentSource,
            player.Y()
        )
    }

    override fun fadeIn(durationMs: Long): Completable {
        val to = volume
        val from = 0f
        return createVolumeAnimation(from, to, durationMs)
    }

    override fun onAudioFocusChange(focusChange: Int) {
        timber.log.Timber.d("onAudioFocusChange $focusChange")
        focusState = focusChange
        if (handlesFocus) {
            requestFocusIfNeeded()
        }
    }

    override fun release() {
        player.m(playerListener)
        player.O0()
    }


    // Pauses and releases focus on loss, resumes playback on gain
    private fun requestFocusIfNeeded() {
        when (focusState) {
            AUDIOFOCUS_LOSS, AUDIOFOCUS_LOSS_TRANSIENT -> {
                player.p(false)
                focusState = focusManager.abandonFocus(focusState, this)
            }

            AUDIOFOCUS_GAIN -> player.p(true)
        }
    }

    private fun createVolumeAnimation(
        from: Float,
        to: Float,
        durationMs: Long
    ): Completable {
        return rxAnimator.createAnimator(from, to, durationMs)
            .w {
                player.W0(it)
            }
            .ignoreElements()
    }

}
