package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Predicate

object BlockingStateFilter :Predicate<BoosterServiceState>{
    /**
     * Non-Active states always pass, and a manual action passes even while it is active.
     */
    override fun test(it: BoosterServiceState): Boolean {
       // Rejects only an active state whose non-manual action is still active
       return when (it) {
            is Active -> {
                it.action is BoosterAction.ManualAction || !it.action.isActive
            }
            else -> true
        }
    }

}
