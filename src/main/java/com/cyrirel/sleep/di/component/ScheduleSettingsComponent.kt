/*
 * Subcomponent that injects ScheduleSettingsActivity with ScheduleSettingsModule, and creates the
 * OnboardingWelcomeSubcomponent for its ScheduleFragment, which therefore also sees this
 * component's bindings.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.ScheduleSettingsModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsActivity

@ScreenScope
@Subcomponent(modules = [ScheduleSettingsModule::class])
interface ScheduleSettingsComponent {

    fun getScheduleComponent(): OnboardingWelcomeSubcomponent

    fun inject(activity: ScheduleSettingsActivity)
}
