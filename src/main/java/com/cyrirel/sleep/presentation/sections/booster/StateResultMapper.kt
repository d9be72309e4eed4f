/*
 * Maps an Active state to the Navigation of its current step, read through state.step.navigation.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

object StateResultMapper : io.reactivex.functions.Function<BoosterServiceState.Active, Navigation> {
    override fun apply(state: BoosterServiceState.Active): Navigation {
        return state.step.navigation
    }
}
