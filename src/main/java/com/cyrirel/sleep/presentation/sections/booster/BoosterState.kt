/*
 * Sealed booster screen state in which every variant carries a service state; ActiveState narrows
 * that field to the service's Active case, while InitialState accepts any service state.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState as ServiceBoosterState

sealed class BoosterState {

    sealed class ServiceBackedState(open val serviceState: ServiceBoosterState) : BoosterState() {

        data class InitialState(override val serviceState: ServiceBoosterState) : ServiceBackedState(serviceState)
        data class ActiveState(override val serviceState: ServiceBoosterState.Active) : ServiceBackedState(serviceState)
    }
}
