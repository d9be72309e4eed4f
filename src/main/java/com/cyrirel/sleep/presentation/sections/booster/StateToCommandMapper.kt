/*
 * Maps an Active state to its tracking status, the same BoosterStatus that HasItemsFilter and
 * SameStateTypeComparator inspect.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStatus

object StateToCommandMapper : io.reactivex.functions.Function<BoosterServiceState.Active, BoosterStatus> {
    override fun apply(t: BoosterServiceState.Active): BoosterStatus {
        return t.trackingState
    }
}
