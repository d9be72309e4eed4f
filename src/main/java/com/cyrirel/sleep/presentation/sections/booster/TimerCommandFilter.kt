/*
 * Passes only BreathingState values of the ActiveBreathingState subtype, the type
 * TimerCommandCaster casts to.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState
import io.reactivex.functions.Predicate

object TimerCommandFilter : Predicate<BreathingState> {
    override fun test(it: BreathingState): Boolean {
        return it is BreathingState.ActiveBreathingState
    }
}
