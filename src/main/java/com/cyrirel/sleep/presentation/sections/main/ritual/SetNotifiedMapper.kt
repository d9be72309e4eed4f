/*
 * Returns each state with voice switched on or off by calling withVoiceEnabled with the flag
 * captured at construction.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Function

internal class SetNotifiedMapper(private val checked: Boolean) :
    Function<StartSleepState, StartSleepState> {

    override fun apply(it: StartSleepState): StartSleepState {
        return it.withVoiceEnabled(checked)
    }

}
