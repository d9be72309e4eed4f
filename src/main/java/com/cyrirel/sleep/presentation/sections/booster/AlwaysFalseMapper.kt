package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterState
import io.reactivex.functions.Function

internal object AlwaysFalseMapper : Function<BoosterState.Active, Boolean> {
    override fun apply(it: BoosterState.Active): Boolean {
        return false
    }
}
