package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsActivity

@Subcomponent
interface ScheduleSettingsComponent {

    fun getScheduleComponent(): OnboardingWelcomeSubcomponent

    fun inject(activity: ScheduleSettingsActivity)
}
