package com.cyrirel.sleep.breathing

sealed class BreathingState(
    open val startedAt: Long
) {

    object Idle : BreathingState(0) {

    }

    object Empty : BreathingState(0) {

    }

    data class Default(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class Intro(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class Preparing(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class ActiveBreathing(
        override val startedAt: Long,
        val phase: BreathingPhaseEvent,
        val duration: Long,
        val stateTimePassed: Long,
        val period: Long,
        val timeInPeriod: Long,
        val progressInPeriod: Int
    ) : BreathingState(startedAt) {

    }

    data class BreathingFinishing(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class BreathingCompleted(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }
    
    data class Paused(
        val prevState: BreathingState
    ) : BreathingState(prevState.startedAt) {

    }
}
