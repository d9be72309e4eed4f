/*
 * Describes which step the booster session is on and how long it has left. Each subclass fixes a
 * Navigation value through the constructor and computes remainingMillis in its own way. Sound and
 * Meditation subtract elapsed time from their total, and Breathing walks the breathing state
 * machine. Silence, which BoosterServiceState.Active treats as finished, always reports zero.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.breathing.BreathingConfig
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.ritual.Navigation

sealed class StepTimer(val navigation: Navigation) {
    abstract fun remainingMillis(): Long

    data class Breathing(val breathingState: BreathingState, val config: BreathingConfig) : StepTimer(Navigation.Back) {
        override fun remainingMillis() = remainingFor(breathingState)

        // Time left in the current phase plus the full durations of all following phases
        private fun remainingFor(state: BreathingState): Long {
            // Clock-based states subtract the time since startedAt from their own phase length,
            // then add every later phase. For example, 1000 ms into the intro with the provider's
            // values and totalDurationMillis of 60000: 4600 - 1000 + 4000 + 60000 + 4000 + 300 =
            // 71900 ms.
            return when (state) {
                BreathingState.Idle -> config.duration
                is BreathingState.DefaultState -> {
                    config.defaultConfig.duration - (System.currentTimeMillis() - state.startedAt) +
                            config.introConfig.duration +
                            config.preparing.duration +
                            config.breathingSettings.totalDurationMillis +
                            config.finishing.duration +
                            config.completed.duration
                }
                is BreathingState.IntroState -> {
                    config.introConfig.duration - (System.currentTimeMillis() - state.startedAt) +
                            config.preparing.duration +
                            config.breathingSettings.totalDurationMillis +
                            config.finishing.duration +
                            config.completed.duration
                }
                is BreathingState.PreparingState -> {
                    config.preparing.duration - (System.currentTimeMillis() - state.startedAt) +
                            config.breathingSettings.totalDurationMillis +
                            config.finishing.duration +
                            config.completed.duration
                }
                is BreathingState.ActiveBreathingState -> {
                    // The active phase uses the state's own duration and stateTimePassed instead
                    // of the wall clock, then adds the finishing and completed phases.
                    config.completed.duration +
                            (state.duration - state.stateTimePassed + config.finishing.duration)
                }
                is BreathingState.PausedState -> {
                    // A pause reports whatever the interrupted state would report, recursing again
                    // if that state is itself paused.
                    remainingFor(state.prevState)
                }
                is BreathingState.BreathingFinishingState -> {
                    config.finishing.duration - (System.currentTimeMillis() - state.startedAt) + config.completed.duration
                }
                is BreathingState.BreathingCompletedState -> {
                    config.completed.duration - (System.currentTimeMillis() - state.startedAt)
                }
                is BreathingState.Empty -> 0L
            }
        }
    }
    data class Sound(
        val timePassed: Long,
        val duration: Long) : StepTimer(Navigation.Up) {
        /**
         * For example, a duration of 600000 and timePassed of 150000 leave 450000 ms. Both values
         * come from the caller, and the result is not clamped at zero.
         */
        override fun remainingMillis() = duration - timePassed
    }
    data class Meditation(
        val timePassed: Long,
        val duration: Long) : StepTimer(Navigation.Forward) {
        override fun remainingMillis() = duration - timePassed
    }

    object Silence : StepTimer(Navigation.Refresh) {
        override fun remainingMillis() = 0L
    }

}
