/*
 * Lets a BoosterServiceState through only when it is the Active subtype, the same check that
 * ActiveServiceCaster's cast relies on.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.functions.Predicate

object ActiveServiceFilter : Predicate<BoosterServiceState> {
    override fun test(it: BoosterServiceState): Boolean {
        return it is BoosterServiceState.Active
    }
}
