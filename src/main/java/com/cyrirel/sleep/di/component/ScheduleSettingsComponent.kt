package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.schedule.settings.ScheduleSettingsActivity

interface ScheduleSettingsComponent {

    fun getScheduleComponent(): OnboardingWelcomeSubcomponent

    fun inject(activity: ScheduleSettingsActivity)
}
