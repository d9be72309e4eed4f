/*
 * Yields true only when tracking is not StartedStatus, isReady holds and stepConfigList is
 * non-empty; as a Function it emits false instead of dropping items.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStatus

object HasItemsFilter : io.reactivex.functions.Function<BoosterServiceState.Active, Boolean> {
    override fun apply(t: BoosterServiceState.Active): Boolean {
        return t.trackingState !is BoosterStatus.StartedStatus && t.isReady && t.stepConfigList.isNotEmpty()
    }
}
