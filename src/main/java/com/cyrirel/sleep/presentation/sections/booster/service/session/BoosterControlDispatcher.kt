package com.cyrirel.sleep.presentation.sections.booster.service.session

import b.e.b.c.k0
import b.e.b.c.k1

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController

open class BoosterControlDispatcher(
    private val boosterServiceManager: BoosterServiceController
) : k0() {

    override fun m(player: k1, playWhenReady: Boolean): Boolean {
        return if (playWhenReady) {
            boosterServiceManager.playService()
            true
        } else {
            boosterServiceManager.pauseService()
            true
        }
    }
}
