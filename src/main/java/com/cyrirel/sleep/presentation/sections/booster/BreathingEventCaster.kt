/*
 * RxJava mapping function that casts a breathing state to its active subtype; any other subtype
 * throws ClassCastException, so only active states may reach it.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState
import io.reactivex.functions.Function

internal object BreathingEventCaster : Function<BreathingState, BreathingState.ActiveBreathingState> {
    override fun apply(it: BreathingState): BreathingState.ActiveBreathingState =
        it as BreathingState.ActiveBreathingState

}
