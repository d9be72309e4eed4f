/*
 * Sends play and pause requests from the media session to the booster service controller, without
 * calling the player, so the whole booster starts or pauses.
 */
package com.cyrirel.sleep.presentation.sections.booster.service.session

import com.google.android.exoplayer2.DefaultControlDispatcher
import com.google.android.exoplayer2.Player

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController

open class BoosterControlDispatcher(
    private val boosterServiceManager: BoosterServiceController
) : DefaultControlDispatcher() {

    override fun dispatchSetPlayWhenReady(player: Player, playWhenReady: Boolean): Boolean {
        return if (playWhenReady) {
            boosterServiceManager.playService()
            // Both branches return true, so the request is reported as dispatched.
            true
        } else {
            boosterServiceManager.pauseService()
            true
        }
    }
}
