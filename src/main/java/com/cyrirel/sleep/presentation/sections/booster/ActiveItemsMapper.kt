/*
 * Adapts the stepsMapper function to RxJava's Function interface, so an Active service state can
 * be mapped to step view models.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

object ActiveItemsMapper : io.reactivex.functions.Function<BoosterServiceState.Active, List<BoosterStepVm>> {
    override fun apply(stateActive: BoosterServiceState.Active): List<BoosterStepVm> {
        return stepsMapper(stateActive)
    }
}
