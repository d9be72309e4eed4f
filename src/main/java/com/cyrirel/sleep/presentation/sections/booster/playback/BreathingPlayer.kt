/*
 * Runs a breathing exercise by pairing a TimerController's breathing states with looping audio
 * playback, and publishes snapshots of both. observeState scans each state against the one before
 * it, so controlPlayer can pause audio on finishing or paused states and can prepare, seek and
 * play it when an active phase begins. The stream ends after the first Empty state, which marks
 * the player completed and stops the controller. The completed and playing flags are shared
 * between that stream and the control methods: play begins afresh after completion and otherwise
 * resumes the controller.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.timer.engine.TimerController
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import io.reactivex.Flowable
import io.reactivex.functions.Action
import timber.log.Timber

class BreathingPlayer(
    private val breathingStateManager: TimerController,
    private val audioPlayer: AudioPlayer,
    private val audioSourceMapper: MediaSourceMapper,
    private var config: BreathingConfig
) : PlayerContract {

    /**
     * Resolved from the constructor config, and rebuilt by applyConfigWithProgress and
     * changeConfig whenever config changes.
     */
    private var audioSource = resolveAudioSource()
    private var completed = false
    private var playing = false

    override val mode = Navigation.Back

    init {
        // The controller gets the config before any start, so its first states already follow it.
        breathingStateManager.config = config
    }

    override val isFinished: Boolean
        get() = completed

    override fun observeState(): Flowable<PlayerContract.PlayerSnapshot> {
        return breathingStateManager.states()
            .observeOn(Schedulers.computation())
            .startWith(BreathingState.Idle)
            .scan(BiFunctionAdapter<BreathingState, BreathingState, BreathingState> { br, nbr ->
                controlPlayer(br, nbr)
            })
            .takeUntil(BreathingEndPredicate)
            .doOnComplete(Action {
                playing = false
                completed = true
                breathingStateManager.stop()
            })
            .map {
                Timber.e("br = ${it} | isPlaying = ${playing}")
                PlayerContract.PlayerSnapshot(
                    audioPlayer.currentState(),
                    StepTimer.Breathing(it, breathingStateManager.config),
                    playing
                )
            }
    }

    override fun restart() {
        audioPlayer.setRepeatMode(true)
        completed = false
        playing = false
        breathingStateManager.config = config
    }

    override fun complete() {
        audioPlayer.setRepeatMode(true)
        completed = true
        playing = false
        breathingStateManager.config = config
        breathingStateManager.complete()
    }

    fun applyConfigWithProgress(config: BreathingConfig) {
        this.config = config
        // The current position is kept so the new sound resumes at the same point instead of from
        // zero.
        val position = audioPlayer.progress.currentPosition
        audioPlayer.stop()
        audioSource = resolveAudioSource()
        audioPlayer.prepare(audioSource)
        audioPlayer.seekTo(0, position)
        if (playing) {
            audioPlayer.play()
        }
    }

    fun changeConfig(config: BreathingConfig) {
        this.config = config

        // Unlike applyConfigWithProgress, this stops both the controller and the audio, so a
        // playing session begins again from the start with the new config.
        breathingStateManager.stop()
        audioPlayer.stop()

        breathingStateManager.config = config

        audioSource = resolveAudioSource()

        if (playing) {
            start()
        } else {
            breathingStateManager.pause()
        }
    }

    override fun pause() {
        playing = false
        breathingStateManager.pause()
    }

    override fun play() {
        playing = true
        // After completion the controller has to be begun afresh; otherwise it is only resumed.
        if (completed) {
            start()
        } else {
            breathingStateManager.start()
        }
    }

    override fun start() {
        audioPlayer.setRepeatMode(true)
        completed = false
        playing = true
        breathingStateManager.config = config
        breathingStateManager.begin()
    }

    override fun stop() {
        playing = false
        breathingStateManager.stop()
        audioPlayer.pause()
    }

    // Pauses audio on finishing/paused states and starts it when an active breathing phase begins
    private fun controlPlayer(br: BreathingState, nbr: BreathingState): BreathingState {
        if (nbr is BreathingState.BreathingFinishingState || nbr is BreathingState.PausedState) {
            audioPlayer.pause()
        }
        // Audio restarts only on the move into an active phase, so consecutive active states never
        // re-prepare it, and seeking to timeInPeriod lines the sound up with the phase.
        if (br !is BreathingState.ActiveBreathingState && nbr is BreathingState.ActiveBreathingState) {
            audioPlayer.prepare(audioSource)
            audioPlayer.seekTo(0, nbr.timeInPeriod)
            audioPlayer.play()
        }
        return nbr
    }

    private fun resolveAudioSource(): AudioSourceData.Sourced {
        val breathing = config.breathingSettings.activeBreathingConfig
        // Chooses the voiced or the plain sound of the active breathing config.
        return if (config.breathingSettings.voiceEnabled) {
            audioSourceMapper.fromBreathing(
                breathing,
                breathing.voicedSound
            )
        } else {
            audioSourceMapper.fromBreathing(
                breathing,
                breathing.sound
            )
        }
    }
}
