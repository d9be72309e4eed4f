package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState.Active
import io.reactivex.functions.Predicate

object BlockingStateFilter :Predicate<BoosterState>{
    override fun test(it: BoosterState): Boolean {
       // Rejects only an active state whose non-manual action is still active
       return when (it) {
            is Active -> {
                it.action is BoosterAction.ManualAction || !it.action.isActive
            }
            else -> true
        }
    }

}
