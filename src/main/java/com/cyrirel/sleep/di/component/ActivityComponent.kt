/*
 * Dagger subcomponent that injects ProblemsSettingsActivity using ProblemsSettingsModule, and
 * hands out a nested OnboardingSubcomponent for ProblemsFragment.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.ProblemsSettingsModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.problems.settings.ProblemsSettingsActivity

@ScreenScope
@Subcomponent(modules = [ProblemsSettingsModule::class])
interface ActivityComponent {

    val problemsSettingsComponent: OnboardingSubcomponent

    fun inject(activity: ProblemsSettingsActivity)

}
