/*
 * Passes only SleepTimer values of the Active subtype, the type EventTypeCaster casts to.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.ritual.SleepTimer
import io.reactivex.functions.Predicate

object EventTypeFilter : Predicate<SleepTimer> {
    override fun test(it: SleepTimer): Boolean {
        return it is SleepTimer.Active
    }
}
