package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStep
import io.reactivex.functions.Function

internal object BreathingStepMapper : Function<BoosterState.Active, BoosterStep.Breathing> {
    override fun apply(it: BoosterState.Active): BoosterStep.Breathing {
        return it.step as BoosterStep.Breathing
    }
}
