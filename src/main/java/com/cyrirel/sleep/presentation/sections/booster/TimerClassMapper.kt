/*
 * Maps an active breathing state to the runtime class of its current phase, so phases of one
 * subtype compare equal whatever their timing.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingPhaseEvent
import com.cyrirel.sleep.breathing.BreathingState

object TimerClassMapper : io.reactivex.functions.Function<BreathingState.ActiveBreathingState, Class<BreathingPhaseEvent>> {
    override fun apply(state: BreathingState.ActiveBreathingState): Class<BreathingPhaseEvent> {
        return state.phase.javaClass
    }
}
