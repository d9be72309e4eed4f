/*
 * Casts a BoosterState to ServiceBackedState, throwing ClassCastException for other subtypes;
 * ActiveStateFilter makes the matching check.
 */
package com.cyrirel.sleep.presentation.sections.booster

object ActiveStateCaster : io.reactivex.functions.Function<BoosterState, BoosterState.ServiceBackedState> {
    override fun apply(it: BoosterState): BoosterState.ServiceBackedState {
        return it as BoosterState.ServiceBackedState
    }
}
