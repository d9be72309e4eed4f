/*
 * Maps an Active state to its todayAlarm, which may be null; RxJava 2 streams do not accept null
 * items.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState

object StateReviewMapper : io.reactivex.functions.Function<BoosterServiceState.Active, Alarm?> {
    override fun apply(state: BoosterServiceState.Active): Alarm? {
        return state.todayAlarm
    }
}
