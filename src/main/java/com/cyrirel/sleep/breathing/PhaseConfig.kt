/*
 * Four sealed phase kinds, each only a duration. ActiveBreathingConfig sums these durations, and
 * BreathingSettings compares that sum against milliseconds.
 */
package com.cyrirel.sleep.breathing

sealed class PhaseConfig {
    abstract val duration: Long

    data class InhalePhaseConfig(override val duration: Long) : PhaseConfig()

    data class ExhalePhaseConfig(override val duration: Long) : PhaseConfig()

    data class InhaleHoldPhaseConfig(override val duration: Long) : PhaseConfig()

    data class ExhaleHoldPhaseConfig(override val duration: Long) : PhaseConfig()
}
