/*
 * Reports a phase together with the time passed. Because the class is sealed, a when over its
 * three subclasses can be exhaustive. HoldEvent does not split inhale and exhale holds, so its
 * phaseConfig tells them apart.
 */
package com.cyrirel.sleep.breathing

sealed class BreathingPhaseEvent {
    abstract val phaseConfig: PhaseConfig
    abstract val timePassed: Long

    data class HoldEvent(
            override val timePassed: Long,
            override val phaseConfig: PhaseConfig
    ) : BreathingPhaseEvent()

    data class InhaleEvent(
            override val timePassed: Long,
            override val phaseConfig: PhaseConfig
    ) : BreathingPhaseEvent()

    data class ExhaleEvent(
            override val timePassed: Long,
            override val phaseConfig: PhaseConfig
    ) : BreathingPhaseEvent()
}
