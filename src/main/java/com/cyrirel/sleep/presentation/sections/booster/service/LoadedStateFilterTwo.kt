package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState.Active
import io.reactivex.functions.Predicate

object LoadedStateFilterTwo :Predicate<BoosterState>{
    override fun test(it: BoosterState): Boolean {
         return it is Active
    }

}
