/*
 * Maps an active booster state to the index of its current step's navigation in the step config
 * list; indexOf gives -1 when it is absent and the first match when there are duplicates.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.functions.Function

internal object StepIndexMapper : Function<BoosterServiceState.Active, Int> {
    override fun apply(it: BoosterServiceState.Active): Int {
        return it.stepConfigList.indexOf(it.step.navigation)
    }
}
