/*
 * Turns an active booster service state into one row model per configured step. Every row carries
 * the same meditation sound, selected sound and breathing settings, and only progress and the
 * refresh flags differ by step. Progress is a 0–100 percentage taken from the current step timer,
 * or 0 when the timer belongs to another step, and is then lifted slightly for display.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import com.cyrirel.sleep.ritual.Navigation

val stepsMapper: (BoosterServiceState.Active) -> List<BoosterStepVm> = { stateActive: Active ->
    stateActive.stepConfigList.map { step ->
        val selected: Boolean = stateActive.step.navigation == step
        // Only the selected step can show as playing, and the others report false even while the
        // service plays.
        val isPlaying = selected && stateActive.isPlaying
        when (step) {
            Navigation.Up -> {
                BoosterStepVm(
                        step,
                        stateActive.currentMeditation.sound, stateActive.selectedSound, stateActive.breathingConfig.breathingSettings,
                        toProgressBarValue(calmingProgress(stateActive)),
                        selected,
                        isPlaying,
                        stateActive.showRefreshBtns,
                        stateActive.soundsRefreshActive
                )
            }
            Navigation.Forward -> {
                BoosterStepVm(
                        step,
                        stateActive.currentMeditation.sound, stateActive.selectedSound, stateActive.breathingConfig.breathingSettings,
                        toProgressBarValue(meditationProgress(stateActive)),
                        selected,
                        isPlaying,
                        stateActive.showRefreshBtns,
                        stateActive.meditationsRefreshActive
                )
            }
            // Breathing rows never show or enable a refresh button.
            Navigation.Back -> {
                BoosterStepVm(
                        step,
                        stateActive.currentMeditation.sound, stateActive.selectedSound, stateActive.breathingConfig.breathingSettings,
                        toProgressBarValue(breathingProgress(stateActive)),
                        selected,
                        isPlaying, false, false
                )
            }
            // A Refresh entry in stepConfigList makes the whole mapping throw, so the list must
            // hold only Up, Forward and Back.
            Navigation.Refresh -> throw IllegalArgumentException("$step not supported")
        }
    }
}

private fun meditationProgress(state: Active): Float {
    return when (val timer = state.step) {
        is StepTimer.Meditation -> {
            // Example: 30 passed of 120 gives 25.0.
            timer.timePassed.toFloat() * 100 / timer.duration
        }
        else -> 0.0F
    }
}

private fun calmingProgress(state: Active): Float {
    return when (val timer = state.step) {
        is StepTimer.Sound -> {
            timer.timePassed.toFloat() / timer.duration * 100
        }
        else -> 0.0F
    }
}

// Lifts low values by up to 3 points so a just started step already shows some progress.
private fun toProgressBarValue(progress: Float): Int {
    // Examples: 0 gives 3, 50 gives 51.5 and truncates to 51, and 100 stays 100.
    return (progress + 3 * (1 - progress / 100.0F)).toInt()
}

private fun breathingProgress(state: Active): Float {
    return when (val timer = state.step) {
        is StepTimer.Breathing -> {
            getProgressPercent(timer.breathingState)
        }
        else -> 0.0F
    }
}

private fun getProgressPercent(breathingState: BreathingState): Float {
    return when (breathingState) {
        is BreathingState.ActiveBreathingState -> {
            breathingState.stateTimePassed * 100.0f / breathingState.duration
        }
        is BreathingState.Idle -> 0.0f
        is BreathingState.IntroState -> 0.0f
        is BreathingState.BreathingFinishingState -> 100.0f
        is BreathingState.DefaultState -> 0.0f
        is BreathingState.PausedState -> getProgressPercent(breathingState.prevState)
        is BreathingState.BreathingCompletedState -> 100.0f
        is BreathingState.PreparingState -> 0.0f
        is BreathingState.Empty -> 100.0f
    }
}
