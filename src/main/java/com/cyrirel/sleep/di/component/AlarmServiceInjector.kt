/*
 * Dagger subcomponent with no modules that injects AlarmService using only bindings inherited from
 * AppComponent.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmService

@Subcomponent
interface AlarmServiceInjector {

    fun inject(service: AlarmService)
}
