/*
 * Subcomponent for BreathingSettingsActivity. The caller builds both of its modules:
 * BreathingHolder fixes the breathing mode, and BoostServiceModule is shared with the other
 * booster screens.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsActivity

@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class, BreathingHolder::class])
interface BreathingSettingsInjector {

    fun inject(activity: BreathingSettingsActivity)
}
