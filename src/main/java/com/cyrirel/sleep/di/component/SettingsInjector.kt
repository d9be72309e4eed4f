package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.settings.main.SettingsActivity

interface SettingsInjector {

    fun inject(activity: SettingsActivity)
}
