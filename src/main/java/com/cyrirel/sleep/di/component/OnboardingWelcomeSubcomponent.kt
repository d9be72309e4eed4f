/*
 * Reached through ScheduleSettingsComponent.getScheduleComponent, it injects ScheduleFragment with
 * ScheduleModule on top of the bindings of the schedule settings activity.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.ScheduleModule
import dagger.Subcomponent
import com.cyrirel.sleep.di.setup.ScheduleFragment

@Subcomponent(modules = [ScheduleModule::class])
interface OnboardingWelcomeSubcomponent {

    fun inject(fragment: ScheduleFragment)
}
