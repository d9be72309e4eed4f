/*
 * RxJava mapping function that returns an active booster state's current step as a breathing step;
 * any other step kind throws ClassCastException, so a step-type filter must run first.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import io.reactivex.functions.Function

internal object BreathingStepMapper : Function<BoosterServiceState.Active, StepTimer.Breathing> {
    override fun apply(it: BoosterServiceState.Active): StepTimer.Breathing {
        return it.step as StepTimer.Breathing
    }
}
