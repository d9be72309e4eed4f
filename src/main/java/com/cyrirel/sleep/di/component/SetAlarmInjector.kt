package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.setalarm.SetAlarmActivity

interface SetAlarmInjector {

    fun inject(activity: SetAlarmActivity)
}
