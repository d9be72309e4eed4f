/*
 * Narrows each StartSleepState down to its nested ritualStepsState and drops all other fields.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Function

internal object StateToDetailsMapper : Function<StartSleepState, RitualStepsState> {

    override fun apply(t: StartSleepState): RitualStepsState = t.ritualStepsState

}
