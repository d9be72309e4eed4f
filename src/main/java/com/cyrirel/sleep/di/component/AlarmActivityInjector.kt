package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmActivity

interface AlarmActivityInjector {

    fun inject(activity: AlarmActivity)
}
