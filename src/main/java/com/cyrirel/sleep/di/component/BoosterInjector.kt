/*
 * Subcomponent that injects BoosterActivity. The caller supplies BoostServiceModule; BoosterModule
 * is not passed through AppComponent, so Dagger must be able to build it unaided.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.di.module.BoosterModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity

@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class, BoosterModule::class])
interface BoosterInjector {

    fun inject(activity: BoosterActivity)
}
