package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsActivity

interface ActivityComponent {

    val problemsSettingsComponent: OnboardingSubcomponent

    fun inject(activity: ProblemsSettingsActivity)

}
