/*
 * Maps an active booster state to true only when its action is an AutoAction that reports
 * isActive.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Function

object ActionablePendingMapper :Function<Active, Boolean>{
    override fun apply(it: Active): Boolean {
         return it.action is BoosterAction.AutoAction && it.action.isActive
    }

}
