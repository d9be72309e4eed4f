/*
 * Passes only BoosterState values that are ServiceBackedState, the type ActiveStateCaster casts
 * to.
 */
package com.cyrirel.sleep.presentation.sections.booster

import io.reactivex.functions.Predicate

object ActiveStateFilter : Predicate<BoosterState> {
    override fun test(it: BoosterState): Boolean {
        return it is BoosterState.ServiceBackedState
    }
}
