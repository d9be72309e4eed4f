/*
 * Maps each incoming AlarmState through withSmartAlarm, using the flag fixed at construction, as
 * an RxJava map step.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import io.reactivex.functions.Function

internal class CheckedMapper(private val checked: Boolean) :
    Function<AlarmState, AlarmState> {

    override fun apply(it: AlarmState): AlarmState {
        return it.withSmartAlarm(checked)
    }
}
