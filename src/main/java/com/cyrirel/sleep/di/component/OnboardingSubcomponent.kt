/*
 * Reached through ActivityComponent.problemsSettingsComponent, it injects ProblemsFragment, adding
 * ProblemsModule to the settings screen's bindings.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.ProblemsModule
import dagger.Subcomponent
import com.cyrirel.sleep.di.flow.ProblemsFragment

@Subcomponent(modules = [ProblemsModule::class])
interface OnboardingSubcomponent {

    fun inject(fragment: ProblemsFragment)
}
