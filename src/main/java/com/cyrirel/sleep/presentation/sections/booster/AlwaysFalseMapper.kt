/*
 * RxJava mapping function that ignores the active booster state it receives and always returns
 * false.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import io.reactivex.functions.Function

internal object AlwaysFalseMapper : Function<BoosterServiceState.Active, Boolean> {
    override fun apply(it: BoosterServiceState.Active): Boolean {
        return false
    }
}
