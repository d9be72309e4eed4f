package com.cyrirel.sleep.presentation.sections.booster.service

interface BoosterServiceView {
    fun updateState(state: BoosterState)
    fun stop()
}
