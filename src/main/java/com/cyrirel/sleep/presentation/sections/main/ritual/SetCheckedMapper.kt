/*
 * Returns the state with breathing switched on or off, using the flag fixed when the mapper was
 * created.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Function

internal class SetCheckedMapper(private val checked: Boolean) :
    Function<StartSleepState, StartSleepState> {

    override fun apply(it: StartSleepState): StartSleepState = it.withBreathingEnabled(checked)

}
