package com.cyrirel.sleep.breathing

sealed class BreathingPhaseEvent {
    abstract val phaseConfig: PhaseConfig
    abstract val timePassed: Long

    data class Hold(
            override val timePassed: Long,
            override val phaseConfig: PhaseConfig
    ) : BreathingPhaseEvent()

    data class Inhale(
            override val timePassed: Long,
            override val phaseConfig: PhaseConfig
    ) : BreathingPhaseEvent()

    data class Exhale(
            override val timePassed: Long,
            override val phaseConfig: PhaseConfig
    ) : BreathingPhaseEvent()
}
