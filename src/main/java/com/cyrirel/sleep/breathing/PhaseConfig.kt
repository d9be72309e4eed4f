package com.cyrirel.sleep.breathing

sealed class PhaseConfig {
    abstract val duration: Long

    data class Inhale(override val duration: Long) : PhaseConfig()

    data class Exhale(override val duration: Long) : PhaseConfig()

    data class InhaleHold(override val duration: Long) : PhaseConfig()

    data class ExhaleHold(override val duration: Long) : PhaseConfig()
}
