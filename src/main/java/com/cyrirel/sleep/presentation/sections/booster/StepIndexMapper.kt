package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState
import io.reactivex.functions.Function

internal object StepIndexMapper : Function<BoosterState.Active, Int> {
    override fun apply(it: BoosterState.Active): Int {
        return it.stepTypes.indexOf(it.step.type)
    }
}
