/*
 * RxJava mapping function that unwraps a breathing step timer into the breathing state it carries
 * and returns that state as it is.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.breathing.BreathingState
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import io.reactivex.functions.Function

internal object StepExtractor : Function<StepTimer.Breathing, BreathingState> {
    override fun apply(it: StepTimer.Breathing): BreathingState {
        return it.breathingState
    }
}
