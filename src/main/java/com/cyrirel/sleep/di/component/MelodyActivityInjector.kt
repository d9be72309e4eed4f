/*
 * Subcomponent that injects SelectMelodyActivity with BoostServiceModule, which the caller builds
 * and passes via AppComponent.getMelodyActivityInjector.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.selectmelody.activity.SelectMelodyActivity

@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class])
interface MelodyActivityInjector {

    fun inject(activity: SelectMelodyActivity)
}
