/*
 * Pairs an audio player with a restartable step timer to run one meditation step and report its
 * progress. Each call to restartTimer pushes a fresh timer into timerProcessor, and observeState
 * switches to the newest one, copying its ticks into elapsedMillis and merging in the player's own
 * state stream. The stream completes once the player reports Ended or elapsed time reaches the
 * duration, then stops the player. The processor does not replay, so a timer pushed before
 * observeState is subscribed is never seen by that subscriber.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.rx.TimerFlowable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Predicate
import io.reactivex.processors.PublishProcessor
import java.util.concurrent.TimeUnit

class MeditationPlayerPresenter(
    private val audioSourceMapper: MediaSourceMapper,
    private var currentMeditation: CurrentMeditation,
    private val audioPlayer: AudioPlayer,
    private val timerScheduler: Scheduler
) : PlayerContract {

    private var durationMillis: Long = 0
    private var elapsedMillis: Long = 0

    private var timer: TimerFlowable? = null
    private var playing = false

    /**
     * Carries each new timer to observeState, where switchMap drops the previous timer's stream.
     */
    private val timerProcessor = PublishProcessor.create<Flowable<Long>>()

    override val mode: Navigation
        get() = Navigation.Forward

    init {
        durationMillis = currentMeditation.meditationSound.duration
    }

    override fun restart() {
        playing = false
        audioPlayer.setRepeatMode(false)
        elapsedMillis = 0L
        audioPlayer.prepare(audioSourceMapper.fromMeditation(currentMeditation), 0)
        restartTimer()
    }

    override fun observeState(): Flowable<PlayerContract.PlayerSnapshot> =
        timerProcessor.switchMap(PublisherIdentity)
            .doOnSubscribe {
                // Each new subscriber starts from zero elapsed time, whatever an earlier run left
                // behind.
                elapsedMillis = 0L
            }
            .observeOn(Schedulers.computation())
            .doOnNext {
                elapsedMillis = it
            }
            .map {
                // Each timer tick becomes the player's current state, so a snapshot is produced
                // every tick even when the player emits nothing.
                audioPlayer.currentState()
            }
            .mergeWith(audioPlayer.stateStream())
            // Completes once playback has ended or the timer has run out
            .takeUntil(Predicate {
                // takeUntil emits the matching item before completing, so the final snapshot still
                // reaches subscribers.
                it is PlayerState.Ended || isFinished
            })
            .map {
                PlayerContract.PlayerSnapshot(it, StepTimer.Meditation(elapsedMillis, durationMillis), isPlayingFlag())
            }
            .doOnComplete {
                // Marks the step fully elapsed, so isFinished stays true after the stream ends.
                elapsedMillis = durationMillis
                playing = false
                audioPlayer.stop()
            }


    /**
     * For a 60000 ms sound, 59000 elapsed gives false and 60000 gives true; a zero duration counts
     * as finished at once.
     */
    override val isFinished: Boolean get() {
        return elapsedMillis >= durationMillis
    }

    override fun complete() {
        playing = false
        elapsedMillis = durationMillis
        audioPlayer.setRepeatMode(false)
        audioPlayer.prepare(audioSourceMapper.fromMeditation(currentMeditation), 0L)
    }

    fun updateMeditation(currentMeditation: CurrentMeditation) {
        // Read before the fields change: a step finished on the old sound is set fully elapsed on
        // the new one, otherwise it restarts from zero.
        val completed = isFinished
        this.currentMeditation = currentMeditation
        durationMillis = currentMeditation.meditationSound.duration
        elapsedMillis = if (completed) {
            durationMillis
        } else {
            0L
        }
        restartTimer()
        audioPlayer.prepare(audioSourceMapper.fromMeditation(currentMeditation), 0L)
        if (isPlayingFlag()) {
            start()
        }
    }

    fun changeMeditation(currentMeditation: CurrentMeditation) {
        this.currentMeditation = currentMeditation
        durationMillis = currentMeditation.meditationSound.duration
        // start() resets elapsed time and the timer, so progress made on the old sound is
        // discarded.
        start()
    }

    private fun restartTimer() {
        // Built from the current durationMillis, so it has to come after any duration change.
        val newTimer = TimerFlowable(durationMillis, 1, TimeUnit.SECONDS, timerScheduler)
        timer = newTimer
        timerProcessor.onNext(newTimer)
    }

    private fun isPlayingFlag() = playing

    override fun pause() {
        playing = false
        audioPlayer.pause()
        timer?.emitElapsed()
    }

    override fun play() {
        playing = true
        audioPlayer.play()
        timer?.scheduleTicks()
    }

    override fun start() {
        playing = true
        audioPlayer.setRepeatMode(false)
        audioPlayer.prepare(audioSourceMapper.fromMeditation(currentMeditation), 0L)
        elapsedMillis = 0
        restartTimer()
        audioPlayer.play()
        timer?.restart()
    }

    override fun stop() {
        playing = false
        audioPlayer.stop()
        timer?.emitElapsed()
    }

}
