/*
 * Subcomponent that injects SetAlarmActivity; its SetAlarmModule carries the Params the caller
 * chose for that screen.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmActivity

@Subcomponent(modules = [SetAlarmModule::class])
interface SetAlarmInjector {

    fun inject(activity: SetAlarmActivity)
}
