/*
 * Returns true when both tracking statuses have the same runtime class and the same isEnabled()
 * result; differences in any other status field or state field are ignored.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.functions.BiPredicate

object SameStateTypeComparator :
    BiPredicate<BoosterServiceState.Active, BoosterServiceState.Active> {
    override fun test(
        previous: BoosterServiceState.Active,
        new: BoosterServiceState.Active
    ): Boolean {
        val statusPrevious = previous.trackingState
        val statusNew = new.trackingState
        return statusPrevious.javaClass == statusNew.javaClass && statusPrevious.isEnabled() == statusNew.isEnabled()
    }
}
