/*
 * Subcomponent that injects SettingsActivity. Its SettingsModule binds the SettingsEvent and
 * builds the SettingsPresenter.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsActivity

@Subcomponent(modules = [SettingsModule::class])
interface SettingsInjector {

    fun inject(activity: SettingsActivity)
}
