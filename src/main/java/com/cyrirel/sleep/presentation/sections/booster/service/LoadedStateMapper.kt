/*
 * Casts a booster state to Active without checking; any other state throws ClassCastException, so
 * input must already be Active.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Function

object LoadedStateMapper :Function<BoosterServiceState, Active>{
    override fun apply(it: BoosterServiceState): Active {
        return it as Active
    }

}
