/*
 * Extracts the user's sleepTimer value from an active booster state and drops every other field of
 * it.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState.Active
import io.reactivex.functions.Function

object DurationMapper :Function<Active, Long>{
    override fun apply(t: Active): Long {
       return t.user.sleepTimer
    }

}
