/*
 * Maps each state to ritualStepsState.anyEnabled, which is true when at least one ritual step is
 * enabled.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Function

internal object StateToEnabledMapper : Function<StartSleepState, Boolean> {

    override fun apply(it: StartSleepState): Boolean = it.ritualStepsState.anyEnabled

}
