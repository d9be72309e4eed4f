/*
 * Returns the state with calming switched on or off, applying the same constructor flag to every
 * item.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import io.reactivex.functions.Function

internal class SetOptionMapper(private val checked: Boolean) :
    Function<StartSleepState, StartSleepState> {

    override fun apply(t: StartSleepState): StartSleepState = t.withCalmingEnabled(checked)

}
