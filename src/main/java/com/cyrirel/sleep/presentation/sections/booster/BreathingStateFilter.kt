package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStep
import io.reactivex.functions.Predicate

internal object BreathingStateFilter: Predicate<BoosterState.Active> {
    override fun test(it: BoosterState.Active): Boolean {
        return it.step is BoosterStep.Breathing
    }
}
