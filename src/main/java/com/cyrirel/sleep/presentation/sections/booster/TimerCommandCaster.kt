/*
 * Casts a BreathingState to ActiveBreathingState, throwing ClassCastException for any other
 * subtype; TimerCommandFilter makes the matching check.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState

object TimerCommandCaster : io.reactivex.functions.Function<BreathingState, BreathingState.ActiveBreathingState> {
    override fun apply(it: BreathingState): BreathingState.ActiveBreathingState {
        return it as BreathingState.ActiveBreathingState
    }
}
