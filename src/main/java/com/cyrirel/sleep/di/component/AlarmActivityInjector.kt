/*
 * Dagger subcomponent that injects AlarmActivity. AppComponent.getAlarmInjector passes in both
 * module instances, because AlarmScreenFactory carries constructor values for one alarm.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.ads.PrimaryNativeAdModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmActivity

@Subcomponent(modules = [AlarmScreenFactory::class, PrimaryNativeAdModule::class])
interface AlarmActivityInjector {

    fun inject(activity: AlarmActivity)
}
