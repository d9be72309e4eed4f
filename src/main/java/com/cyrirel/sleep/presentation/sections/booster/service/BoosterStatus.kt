/*
 * Tracks whether voice tracking is recording or waiting, and how long until it starts, as an
 * immutable state machine. createStatus gives the first StoppedStatus, timed over the whole step
 * list. Each service update and each tracker update then returns the next status. Durations come
 * from stepDuration, which maps each navigation kind to the breathing length, the meditation voice
 * length, zero or the user's sleep timer.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.core.feature.voice.TrackerState
import com.cyrirel.sleep.ritual.BoosterData
import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.meditation.models.MeditationVoice

sealed class BoosterStatus(private val enabled: Boolean) {

    abstract fun onServiceState(state: BoosterServiceState.Active): BoosterStatus

    abstract fun onTrackerState(
        trackerState: TrackerState,
        boosterServiceState: BoosterServiceState.Active
    ): BoosterStatus

    abstract fun isEnabled(): Boolean

    data class StartedStatus(private val enabled: Boolean) : BoosterStatus(enabled) {

        override fun isEnabled(): Boolean = enabled

        override fun onServiceState(state: BoosterServiceState.Active): BoosterStatus = this

        override fun onTrackerState(
            trackerState: TrackerState,
            boosterServiceState: BoosterServiceState.Active
        ): BoosterStatus {
            // While recording, another RecordingState keeps this status. StoppedState switches
            // back to a countdown measured from the current position in the step list.
            return when (trackerState) {
                TrackerState.RecordingState -> this
                TrackerState.StoppedState -> {
                    val timeLeft = BoosterStatus.calculateTimeToStart(boosterServiceState)
                    StoppedStatus(
                        timeToStart = timeLeft,
                        enabled = boosterServiceState.isVoiceTrackingEnabled
                    )
                }
            }
        }
    }

    data class StoppedStatus(
        private val timeToStart: Long,
        private val enabled: Boolean
    ) : BoosterStatus(enabled) {

        override fun isEnabled(): Boolean = enabled

        /**
         * The countdown is recomputed on each service update, so the time to start follows the
         * current step's remaining time.
         */
        override fun onServiceState(state: BoosterServiceState.Active): BoosterStatus {
            val timeLeft = BoosterStatus.calculateTimeToStart(state)
            return StoppedStatus(
                timeToStart = timeLeft,
                enabled = state.isVoiceTrackingEnabled
            )
        }

        override fun onTrackerState(
            trackerState: TrackerState,
            boosterServiceState: BoosterServiceState.Active
        ): BoosterStatus {
            return when (trackerState) {
                TrackerState.RecordingState -> StartedStatus(boosterServiceState.isVoiceTrackingEnabled)
                TrackerState.StoppedState -> this
            }
        }

        fun getTimeToStart(): Long = timeToStart
    }

    companion object {

        private fun stepDuration(
            step: Navigation,
            breathing: BreathingConfig,
            voice: MeditationVoice,
            default: Long
        ): Long {
            return when (step) {
                is Navigation.Back -> breathing.duration
                is Navigation.Forward -> voice.duration
                is Navigation.Refresh -> 0
                is Navigation.Up -> default
            }
        }

        private fun totalDuration(
            data: BoosterData,
            steps: List<Navigation>
        ): Long {
            return steps.map {
                stepDuration(
                    it,
                    data.breathingConfig,
                    data.currentMeditation.meditationSound,
                    data.user.sleepTimer
                )
            }.sum()
        }

        /**
         * Starts as StoppedStatus with the sum of every step, since nothing has played yet. For
         * steps [Back, Up] with a 240000 ms breathing config and a 1800000 ms sleep timer, the
         * time to start is 2040000.
         */
        fun createStatus(
            data: BoosterData,
            steps: List<Navigation>
        ): BoosterStatus {
            return StoppedStatus(
                timeToStart = totalDuration(data, steps),
                enabled = data.voiceTrackingEnabled
            )
        }

        fun calculateTimeToStart(state: BoosterServiceState.Active): Long {
            // The fold adds nothing until it meets the current step's navigation, then keeps that
            // entry and every later one, so acc holds the current step and all that follow it. For
            // the list [Back, Up, Forward] at Up, with 30000 ms remaining and a 600000 ms voice,
            // acc is [Up, Forward], which gives 600000 + 30000 = 630000. If the navigation is not
            // in the list, acc stays empty and only the remaining time is returned.
            return state.stepConfigList.fold(mutableListOf<Navigation>()) { acc, next ->
                if (acc.isEmpty()) {
                    if (next == state.step.navigation) {
                        acc.add(next)
                    }
                } else {
                    acc.add(next)
                }
                acc
            }
                .drop(1) // skip the current step; its remaining time is added below
                .map { stepDuration(it, state.breathingConfig, state.currentMeditation.meditationSound, state.user.sleepTimer) }
                .sum() + state.step.remainingMillis()
        }

    }
}
