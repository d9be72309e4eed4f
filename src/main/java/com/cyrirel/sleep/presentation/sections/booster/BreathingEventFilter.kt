/*
 * RxJava predicate that passes only active breathing states, so a later cast to that subtype
 * succeeds.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState
import io.reactivex.functions.Predicate

internal object BreathingEventFilter : Predicate<BreathingState> {
    override fun test(t: BreathingState): Boolean {
        return t is BreathingState.ActiveBreathingState
    }
}
