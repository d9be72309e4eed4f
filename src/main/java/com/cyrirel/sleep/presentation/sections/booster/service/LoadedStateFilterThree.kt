/*
 * Passes only Active booster states; every other BoosterServiceState subtype is dropped from the
 * stream.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Predicate

object LoadedStateFilterThree :Predicate<BoosterServiceState>{
    override fun test(it: BoosterServiceState): Boolean {
         return it is Active
    }

}
