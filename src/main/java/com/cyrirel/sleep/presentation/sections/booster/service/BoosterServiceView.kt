package com.cyrirel.sleep.presentation.sections.booster.service

/**
 * Lets the controller push new service states and ask the service to stop.
 */
interface BoosterServiceView {
    fun updateState(state: BoosterServiceState)
    fun stop()
}
