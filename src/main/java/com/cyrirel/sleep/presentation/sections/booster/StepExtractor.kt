package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStep
import io.reactivex.functions.Function

internal object StepExtractor : Function<BoosterStep.Breathing, BreathingState> {
    override fun apply(it: BoosterStep.Breathing): BreathingState {
        return it.state
    }
}
