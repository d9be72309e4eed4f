package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmService

interface AlarmServiceInjector {

    fun inject(service: AlarmService)
}
