/*
 * Two PlayerContract values count as the same item when their modes are equal, whatever their
 * other fields hold.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.playback.PlayerContract

object ItemKeyEqualityThree: (PlayerContract, PlayerContract) -> Boolean {

    override fun invoke(p1: PlayerContract, p2: PlayerContract) =
        areItemsTheSame(p1, p2)

    fun areItemsTheSame(t1: PlayerContract, t2: PlayerContract): Boolean {
        return t1.mode == t2.mode
    }

}
