/*
 * Plays a looping sleep sound for a set duration, fading it in at the start and out over the final
 * 8 seconds. Each countdown is a new TimerFlowable pushed through timerSubject, and observeState
 * switches to the newest one, so only the latest countdown's elapsed values update elapsedMillis
 * and trigger the fade check. Those ticks, mapped to the audio player's state, are merged with the
 * player's own state stream into snapshots until completed is set. The fade-out callback, complete
 * and the control methods all share the playing, completed and elapsed fields, and cancelTimers
 * keeps at most one fade running.
 */
package com.cyrirel.sleep.presentation.sections.booster.playback

import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.rx.TimerFlowable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.processors.PublishProcessor
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TimedPlayer(private val audioPlayer: AudioPlayer,
                  selectedSleepSound: SleepSound,
                  private val audioSourceMapper: MediaSourceMapper,
                  private val timerScheduler: Scheduler,
                  durationMillis: Long) : PlayerContract {

    private var audioSource: AudioSourceData.Sourced = audioSourceMapper.fromSleepSound(selectedSleepSound)
    private var completed = false
    private var playing = false
    private var stopFadeSubscription: Disposable? = null
    private var timerSubscription: Disposable? = null
    /**
     * A PublishProcessor does not replay, so a countdown pushed before observeState is subscribed
     * is never seen by that subscriber.
     */
    private val timerSubject: PublishProcessor<Flowable<Long>> = PublishProcessor.create()
    private var countdownTimer: TimerFlowable? = null
    private var elapsedMillis = 0L
    private var durationMillis = durationMillis

    override val mode = Navigation.Up

    private val isPlaying: Boolean
        get() = playing

    override val isFinished: Boolean
        get() = completed

    override fun restart() {
        Timber.e("reset")
        elapsedMillis = 0
        playing = false
        audioPlayer.setRepeatMode(true)
        audioPlayer.prepare(audioSource)
        startCountdown(durationMillis)
    }

    override fun observeState(): Flowable<PlayerContract.PlayerSnapshot> {
        return timerSubject.switchMap { currentTimer ->
            Timber.e("timerWrapper=$currentTimer")
            currentTimer.observeOn(Schedulers.computation())
                .doOnNext { elapsedValue ->
                    elapsedMillis = elapsedValue
                    Timber.e("timePassed=${elapsedMillis}")
                    // With a 60000 ms duration, the first tick at or after 52000 starts the fade;
                    // a tick first seen at 55000 gives a 5000 ms fade.
                    if (elapsedValue >= durationMillis - 8000L) {
                        // The fade starts only when no fade-out is pending, so later ticks inside
                        // the window do not restart it.
                        val shouldStartFading = stopFadeSubscription == null || stopFadeSubscription?.isDisposed == true
                        if (shouldStartFading) {
                            // Fade over the remaining time, at most 8 seconds and never negative
                            val timeLeft = minOf(8000L, durationMillis - elapsedMillis).coerceAtLeast(0L)
                            stopWithFade(timeLeft)
                        }
                    }
                }
        }
            .map {
                audioPlayer.currentState()
            }
            .mergeWith(audioPlayer.stateStream())
            .takeUntil(Predicate { isFinished })
            .map {
                PlayerContract.PlayerSnapshot(
                    it,
                    StepTimer.Sound(elapsedMillis, durationMillis),
                    isPlaying
                )
            }
            .doOnSubscribe {
                Timber.e("doOnSubscribe")
                // Resetting completed on subscribe lets the stream be observed again after a
                // finished run.
                completed = false
            }
    }

    override fun complete() {
        Timber.e("complete")
        elapsedMillis = durationMillis
        playing = false
        completed = true
        audioPlayer.setRepeatMode(true)
        audioPlayer.prepare(audioSource)
    }

    override fun pause() {
        Timber.e("pause")
        playing = false
        audioPlayer.pause()
        countdownTimer?.emitElapsed()
    }

    override fun play() {
        Timber.e("play")
        playing = true
        audioPlayer.play()
        countdownTimer?.scheduleTicks()
    }

    fun setDuration(duration: Long) {
        // A new duration restarts the count from zero, but the timer is restarted only while
        // playing.
        durationMillis = duration
        elapsedMillis = 0
        startCountdown(duration)
        if (playing) {
            countdownTimer?.restart()
        }
    }

    fun refreshSound(selectedSound: SleepSound) {
        Timber.e("refreshSound")
        audioSource = audioSourceMapper.fromSleepSound(selectedSound)
        playing = true
        audioPlayer.setRepeatMode(true)
        audioPlayer.prepare(audioSource)
        // A sound picked after the countdown ran out starts a fresh countdown from zero; otherwise
        // the running count continues.
        if (elapsedMillis >= durationMillis) {
            elapsedMillis = 0
            startCountdown(durationMillis)
            countdownTimer?.restart()
        }
        scheduleFadeOut()
    }

    override fun start() {
        Timber.e("start")
        elapsedMillis = 0
        playing = true
        audioPlayer.setRepeatMode(true)
        audioPlayer.prepare(audioSource)

        startCountdown(durationMillis)
        countdownTimer?.restart()
        scheduleFadeOut()
    }

    override fun stop() {
        Timber.e("stop")
        playing = false
        audioPlayer.stop()
        countdownTimer?.emitElapsed()
    }

    fun swapSound(selectedSound: SleepSound) {
        Timber.e("swapSound")
        // Captured before the source changes, so the new sound plays only if the old one was
        // playing; the countdown is left untouched.
        val isPlaying = isPlaying
        audioSource = audioSourceMapper.fromSleepSound(selectedSound)
        audioPlayer.setRepeatMode(true)
        audioPlayer.prepare(audioSource)
        if (isPlaying) {
            audioPlayer.play()
        }
    }

    private fun cancelTimers() {
        timerSubscription?.dispose()
        stopFadeSubscription?.dispose()
    }

    private fun startCountdown(millis: Long) {
        countdownTimer = TimerFlowable(millis, 1, TimeUnit.SECONDS, timerScheduler)
        timerSubject.onNext(countdownTimer!!)
    }

    private fun scheduleFadeOut() {
        // Disposing both subscriptions first cancels any pending fade-out, so this fade-in takes
        // over from it.
        cancelTimers()
        timerSubscription = audioPlayer.fadeIn(8000L)
            .subscribe()
        audioPlayer.play()
    }

    private fun stopWithFade(millis: Long) {
        Timber.e("stopWithFade")
        cancelTimers()
        stopFadeSubscription = audioPlayer.fadeOut(millis)
            .doAfterTerminate(
                {
                    Timber.e("stopWithFade doAfterTerminate")
                    // Runs once the fade-out completes or fails, marking the run finished so the
                    // takeUntil in observeState ends the stream.
                    playing = false
                    completed = true
                    elapsedMillis = durationMillis
                    audioPlayer.stop()
                    audioPlayer.fadeIn(0L).subscribe()
                }
            )
            .subscribe()
    }
}
