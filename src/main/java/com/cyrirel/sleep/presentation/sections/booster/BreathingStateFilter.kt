/*
 * RxJava predicate that keeps an active booster state only when its current step is a breathing
 * step timer and rejects every other step kind.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import io.reactivex.functions.Predicate

internal object BreathingStateFilter: Predicate<BoosterServiceState.Active> {
    override fun test(it: BoosterServiceState.Active): Boolean {
        return it.step is StepTimer.Breathing
    }
}
