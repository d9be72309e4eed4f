/*
 * Passes a navigation and state pair only when its navigation is Up or Forward; any other
 * Navigation value is dropped, and the state half is never read.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.ritual.Navigation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.functions.Predicate

object ActiveResultFilter :
    Predicate<Pair<Navigation, BoosterServiceState.Active>> {
    override fun test(it: Pair<Navigation, BoosterServiceState.Active>): Boolean {
        return it.first == Navigation.Up || it.first == Navigation.Forward
    }
}
