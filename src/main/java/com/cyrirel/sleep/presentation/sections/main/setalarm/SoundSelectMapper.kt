/*
 * Maps each AlarmState through withSound, using the AlarmSound fixed at construction, as an RxJava
 * map step.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.meditation.models.AlarmSound
import io.reactivex.functions.Function

internal class SoundSelectMapper(private val sound: AlarmSound) :
    Function<AlarmState, AlarmState> {

    override fun apply(model: AlarmState): AlarmState = model.withSound(sound)
}
