/*
 * Maps elapsed breathing time onto one cycle of the active breathing config. It reduces the time
 * modulo the cycle length, then walks the phase list to find the phase that contains that offset
 * and how far into it the offset falls. The result is wrapped in an ActiveBreathingState with
 * whole-percent progress. TimerStateMachine calls computeState on each one-second tick and when
 * pausing.
 */
package com.cyrirel.sleep.timer.engine

import com.cyrirel.sleep.breathing.BreathingPhaseEvent
import com.cyrirel.sleep.breathing.BreathingSettings
import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.breathing.PhaseConfig

class PhaseCalculator {

    fun computeState(settings: BreathingSettings, startedAt: Long, timePassed: Long): BreathingState.ActiveBreathingState {
        val activeConfig = settings.activeBreathingConfig
        val totalDuration = activeConfig.totalDuration
        // totalDuration must be non-zero or the modulo throws. The loop below also relies on the
        // phase durations summing to at least totalDuration; otherwise curConfigIndex runs past
        // the end of phaseConfigs.
        val stateTime = timePassed % totalDuration
        var time = 0L
        var curConfigIndex = 0
        var timeInPhase = stateTime
        // find the phase the cycle time falls into and the time spent inside it
        while (time < stateTime) {
            val nextPhaseConfig = activeConfig.phaseConfigs[curConfigIndex]
            time += nextPhaseConfig.duration
            // Example: with phases 4000, 2000 and 6000 and stateTime 5000, the first pass reaches
            // 4000, so timeInPhase becomes 1000 and the index 1. The second pass reaches 6000 >
            // 5000 and stops. A time exactly on a phase end counts as the start of the next phase,
            // with timeInPhase 0.
            if (time > stateTime) {
                break
            } else {
                timeInPhase -= nextPhaseConfig.duration
                curConfigIndex++
            }
        }
        val phase = activeConfig.phaseConfigs[curConfigIndex]
        val phaseEvent = createPhase(phase, timeInPhase)
        // progressInPeriod is a truncated integer percent of the cycle; for example, 5000 of 12000
        // gives 41.
        return BreathingState.ActiveBreathingState(
            startedAt = startedAt,
            phase = phaseEvent,
            duration = settings.totalDurationMillis,
            stateTimePassed = timePassed,
            period = totalDuration,
            timeInPeriod = stateTime,
            progressInPeriod = (stateTime * 100 / totalDuration).toInt()
        )
    }

    /**
     * Both hold kinds map to HoldEvent. The when has no else branch, so it must cover every
     * PhaseConfig subtype.
     */
    fun createPhase(phaseConfig: PhaseConfig, timeInPhase: Long): BreathingPhaseEvent =
            when (phaseConfig) {
                is PhaseConfig.InhaleHoldPhaseConfig,
                is PhaseConfig.ExhaleHoldPhaseConfig -> BreathingPhaseEvent.HoldEvent(
                    timePassed = timeInPhase,
                    phaseConfig = phaseConfig
                )
                is PhaseConfig.InhalePhaseConfig -> BreathingPhaseEvent.InhaleEvent(
                    timePassed = timeInPhase,
                    phaseConfig = phaseConfig
                )
                is PhaseConfig.ExhalePhaseConfig -> BreathingPhaseEvent.ExhaleEvent(
                    timePassed = timeInPhase,
                    phaseConfig = phaseConfig
                )
            }
}
