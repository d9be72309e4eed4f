/*
 * Casts a SleepTimer to SleepTimer.Active, throwing ClassCastException otherwise; EventTypeFilter
 * makes the matching check.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.ritual.SleepTimer

object EventTypeCaster : io.reactivex.functions.Function<SleepTimer, SleepTimer.Active> {
    override fun apply(it: SleepTimer): SleepTimer.Active {
        return it as SleepTimer.Active
    }
}
