/*
 * Models each state of a breathing session as a sealed hierarchy, so a `when` over BreathingState
 * must cover every case. Every state exposes startedAt; Idle and Empty fix it at 0, while
 * PausedState copies it from the state it wraps.
 */
package com.cyrirel.sleep.breathing

sealed class BreathingState(
    open val startedAt: Long
) {

    object Idle : BreathingState(0) {

    }

    object Empty : BreathingState(0) {

    }

    data class DefaultState(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class IntroState(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class PreparingState(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    /**
     * Only this state carries the current phase, along with its timing within the state and within
     * the repeating period.
     */
    data class ActiveBreathingState(
        override val startedAt: Long,
        val phase: BreathingPhaseEvent,
        val duration: Long,
        val stateTimePassed: Long,
        val period: Long,
        val timeInPeriod: Long,
        val progressInPeriod: Int
    ) : BreathingState(startedAt) {

    }

    data class BreathingFinishingState(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }

    data class BreathingCompletedState(
        val duration: Long,
        override val startedAt: Long
    ) : BreathingState(startedAt) {

    }
    
    /**
     * startedAt is read from prevState once, when this object is constructed.
     */
    data class PausedState(
        val prevState: BreathingState
    ) : BreathingState(prevState.startedAt) {

    }
}
