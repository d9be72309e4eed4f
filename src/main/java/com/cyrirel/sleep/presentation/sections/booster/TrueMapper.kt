/*
 * Maps every active sleep timer to true, discarding its contents, so each becomes a plain signal.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.ritual.SleepTimer

object TrueMapper : io.reactivex.functions.Function<SleepTimer.Active, Boolean> {
    override fun apply(it: SleepTimer.Active): Boolean {
        return true
    }
}
