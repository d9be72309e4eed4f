/*
 * Extracts the serviceState carried by a ServiceBackedState, turning a stream of screen states
 * into one of service states.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

object ServiceStateMapper : io.reactivex.functions.Function<BoosterState.ServiceBackedState, BoosterServiceState> {
    override fun apply(it: BoosterState.ServiceBackedState): BoosterServiceState {
        return it.serviceState
    }
}
