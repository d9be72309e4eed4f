package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingSettingsActivity

interface BreathingSettingsInjector {

    fun inject(activity: BreathingSettingsActivity)
}
