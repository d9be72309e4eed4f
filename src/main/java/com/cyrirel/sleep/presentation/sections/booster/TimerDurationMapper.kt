/*
 * Maps an active breathing state to the timePassed value of its current phase, as a Long.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState

object TimerDurationMapper : io.reactivex.functions.Function<BreathingState.ActiveBreathingState, Long> {
    override fun apply(state: BreathingState.ActiveBreathingState): Long {
        return state.phase.timePassed
    }
}
