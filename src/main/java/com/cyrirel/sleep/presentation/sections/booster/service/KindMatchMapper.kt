/*
 * Maps an active state to true when its step navigation is Up, emitting false for other states
 * rather than dropping them.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Function

object KindMatchMapper :Function<Active, Boolean>{
    override fun apply(it: Active): Boolean {
       return it.step.navigation == Navigation.Up
    }

}
