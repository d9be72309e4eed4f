package com.cyrirel.sleep.presentation.sections.booster.service

import io.reactivex.functions.Predicate

object FlagFilter :Predicate<BoosterState.Active>{
    override fun test(it: BoosterState.Active): Boolean {
       return it.isPlaying
    }

}
