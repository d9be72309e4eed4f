/*
 * Drives a breathing session through a chain of states: Default, Intro, Preparing, one-second
 * Active ticks, Finishing, Completed and finally Empty. emitState pushes each state into a
 * BehaviorSubject and then calls advanceState, which picks the successor and its delay.
 * scheduleEvent waits on timerScheduler and delivers the successor on observeScheduler, keeping
 * the single pending step in disposable. pause, stop and complete cancel that step; start resumes
 * from a PausedState by rescheduling the state it saved. config must be assigned before any method
 * that reads it.
 */
package com.cyrirel.sleep.timer.engine

import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

class TimerStateMachine(
    private val timerScheduler: Scheduler,
    private val observeScheduler: Scheduler,
    private val mapper: PhaseCalculator
) : TimerController {

    /**
     * Holds the one pending delayed transition; every reschedule or cancel disposes it first.
     */
    private var disposable: Disposable? = null

    /**
     * lateinit: reading it before assignment throws, so it must be set before begin, start, pause
     * or complete.
     */
    override lateinit var config: BreathingConfig

    /**
     * Keeps the latest state, so pause and start can read it through value and new subscribers
     * receive it immediately.
     */
    private val stateSubject: BehaviorSubject<BreathingState> = BehaviorSubject.create()

    /**
     * Timestamps come from timerScheduler's clock, keeping startedAt consistent with the delays
     * scheduled on that same scheduler.
     */
    private fun futureTime(delay: Long): Long {
        return timerScheduler.now(TimeUnit.MILLISECONDS) + delay
    }

    /**
     * Each branch pairs the next state with how long to wait before emitting it. That state's
     * startedAt is set to now plus the same delay, so it matches the moment the state actually
     * appears.
     */
    private fun advanceState() {
        val currentState = stateSubject.value
        val nextState: Event? = when {
            // Reached when a paused Idle is resumed by start; it moves to DefaultState
            // immediately.
            currentState is BreathingState.Idle -> {
                Event(
                    BreathingState.DefaultState(
                        duration = config.defaultConfig.duration,
                        startedAt = futureTime(0)
                    ), 0
                )
            }
            currentState is BreathingState.DefaultState -> {
                val delay = config.defaultConfig.duration
                Event(
                    BreathingState.IntroState(
                        duration = config.introConfig.duration,
                        startedAt = futureTime(delay)
                    ), delay
                )
            }
            currentState is BreathingState.IntroState -> {
                val delay = config.introConfig.duration
                Event(
                    BreathingState.PreparingState(
                        duration = config.preparing.duration,
                        startedAt = futureTime(delay)
                    ), delay
                )
            }
            // Preparing leads into the first active tick at timePassed 0, with startedAt set to
            // when that tick will fire.
            currentState is BreathingState.PreparingState -> {
                val delay = currentState.duration
               Event(
                    mapper.computeState(
                        settings = config.breathingSettings,
                        startedAt = futureTime(delay),
                        timePassed = 0
                    ), delay
                )
            }
            currentState is BreathingState.ActiveBreathingState -> {
                when {
                    // Covers a state whose elapsed time already reaches the full duration, such as
                    // one rebuilt by pause from real elapsed time. Finishing then follows after a
                    // fixed one-second delay.
                    currentState.stateTimePassed >= currentState.duration -> {
                        val delay = 1000L
                        Event(
                            BreathingState.BreathingFinishingState(
                                duration = config.finishing.duration,
                                startedAt = futureTime(delay)
                            ), delay
                        )
                    }
                    else -> {
                        // next tick on the following whole second
                        val nextStateTime = (currentState.stateTimePassed / 1000L) * 1000 + 1000L
                        // Example: stateTimePassed 2350 gives nextStateTime 3000 and a delay of
                        // 650. From 3000, it gives 4000 and a delay of 1000, so ticks realign to
                        // whole seconds after a resume.
                        val delay = nextStateTime - currentState.stateTimePassed
                        // A tick that would land on or after the total duration is replaced by
                        // FinishingState.
                        if (nextStateTime >= config.breathingSettings.totalDurationMillis) {
                            Event(
                                BreathingState.BreathingFinishingState(
                                    duration = config.finishing.duration,
                                    startedAt = futureTime(delay)
                                ), delay
                            )
                        } else {
                            // startedAt stays at the session start; only timePassed advances.
                            Event(
                                mapper.computeState(
                                    settings = config.breathingSettings,
                                    startedAt = currentState.startedAt,
                                    timePassed = nextStateTime
                                ), delay
                            )
                        }
                    }
                }
            }
            currentState is BreathingState.BreathingFinishingState -> {
                Event(BreathingState.BreathingCompletedState(
                    duration = config.completed.duration,
                    startedAt = futureTime(currentState.duration)
                ), currentState.duration)
            }
            currentState is BreathingState.BreathingCompletedState -> {
                // Empty matches the else branch below, so the chain ends there; a scheduled
                // PausedState ends it the same way.
                Event(BreathingState.Empty, config.completed.duration)
            }
            else -> null
        }
        nextState?.run {
            scheduleEvent(this)
        }
    }

    /**
     * Disposing first keeps at most one transition pending. emitState then runs on
     * observeScheduler and continues the chain.
     */
    private fun scheduleEvent(event: Event) {
        disposable?.dispose()
        disposable = Single.just(event.state)
            .delay(event.delay, TimeUnit.MILLISECONDS, timerScheduler)
            .observeOn(observeScheduler)
            .doOnSuccess { emitState(it) }
            .subscribe()
    }

    /**
     * Order matters: advanceState reads stateSubject.value to pick the successor, so the state
     * must be published first.
     */
    private fun emitState(state: BreathingState) {
        stateSubject.onNext(state)
        advanceState()
    }


    /**
     * LATEST drops intermediate states that a slow consumer cannot take and keeps only the newest.
     */
    override fun states(): Flowable<BreathingState> {
        return stateSubject
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(observeScheduler)
    }

    /**
     * Restarts from DefaultState regardless of the current state, replacing any pending step.
     */
    override fun begin() {
        scheduleEvent(
            Event(
                BreathingState.DefaultState(
                    config.defaultConfig.duration,
                    startedAt = futureTime(0)
                ),
                0
            )
        )
    }

    /**
     * Emits Completed at once; advanceState then schedules Empty after the completed duration.
     */
    override fun complete() {
        disposable?.dispose()
        emitState(
            BreathingState.BreathingCompletedState(
                duration = config.completed.duration, startedAt = futureTime(0)
            )
        )
    }

    override fun pause() {
        val now = timerScheduler.now(TimeUnit.MILLISECONDS)
        val state = stateSubject.value
        if (state == null || state is BreathingState.PausedState) {
            return
        }
        // An active state is recomputed from real elapsed time, so the saved phase reflects the
        // exact pause moment rather than the last whole-second tick. Other states are saved as
        // they are.
        val onStart = if (state is BreathingState.ActiveBreathingState) {
            mapper.computeState(config.breathingSettings, state.startedAt, now - state.startedAt)
        } else {
            state
        }
        disposable?.dispose()
        // Published directly instead of through emitState, so no successor is scheduled while
        // paused.
        stateSubject.onNext(BreathingState.PausedState(onStart))
    }

    override fun start() {
        val currentState = stateSubject.value
        if (currentState is BreathingState.PausedState) {
            val prevState = currentState.prevState
            // Most states restart their own timer from now, so a paused Intro replays its full
            // duration. An active state instead shifts startedAt back by stateTimePassed: paused
            // at 7400 and resumed at clock 50000, it gets startedAt 42600.
            val resumedState = when (prevState) {
                BreathingState.Empty -> prevState
                BreathingState.Idle -> prevState
                is BreathingState.DefaultState -> prevState.copy(startedAt = futureTime(0))
                is BreathingState.IntroState -> prevState.copy(startedAt = futureTime(0))
                is BreathingState.PreparingState -> prevState.copy(startedAt = futureTime(0))
                is BreathingState.ActiveBreathingState -> prevState.copy(startedAt = timerScheduler.now(TimeUnit.MILLISECONDS) - prevState.stateTimePassed)
                is BreathingState.BreathingFinishingState -> prevState.copy(startedAt = futureTime(0))
                is BreathingState.BreathingCompletedState -> prevState.copy(startedAt = futureTime(0))
                is BreathingState.PausedState -> prevState
            }
            // The resumed state is emitted without delay, and an active one then ticks on the next
            // whole second.
            scheduleEvent(
               Event(resumedState, 0)
            )
        } else if (currentState is BreathingState.ActiveBreathingState
            || currentState is BreathingState.IntroState
            || currentState is BreathingState.PreparingState
        ) {
            //skip, because it's active, intro or preparing state
        } else {
            // No state, Idle, Empty, Default, Finishing or Completed all start a new session from
            // DefaultState.
            scheduleEvent(
                Event(
                    BreathingState.DefaultState(
                        config.defaultConfig.duration,
                        startedAt = futureTime(0)
                    ),
                    0
                )
            )
        }
    }

    /**
     * Publishes Idle without advancing, so the timer stays idle until begin or start.
     */
    override fun stop() {
        disposable?.dispose()
        stateSubject.onNext(BreathingState.Idle)
    }

    /**
     * Pairs a state with the milliseconds to wait before it is emitted.
     */
    private data class Event(
        val state: BreathingState,
        val delay: Long
    )
}
