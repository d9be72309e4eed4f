/*
 * Narrows a BoosterServiceState to its Active subtype by a plain cast that throws
 * ClassCastException for any other subtype, so inputs must already be Active.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

object ActiveServiceCaster : io.reactivex.functions.Function<BoosterServiceState, BoosterServiceState.Active> {
    override fun apply(it: BoosterServiceState): BoosterServiceState.Active {
        return it as BoosterServiceState.Active
    }
}
