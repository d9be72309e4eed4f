package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsActivity

@Subcomponent
interface ActivityComponent {

    val problemsSettingsComponent: OnboardingSubcomponent

    fun inject(activity: ProblemsSettingsActivity)

}
