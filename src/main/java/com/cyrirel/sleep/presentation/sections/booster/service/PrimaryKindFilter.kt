/*
 * Keeps an active state only when its step navigation equals Up; states with any other navigation
 * value are dropped.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Predicate

object PrimaryKindFilter :Predicate<Active>{
    override fun test(it: Active): Boolean {
         return it.step.navigation == Navigation.Up
    }

}
