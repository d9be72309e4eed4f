/*
 * Dagger subcomponent that injects CustomizeActivity, drawing bindings from BoostServiceModule and
 * BoosterCustomizeModule.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.di.module.BoosterCustomizeModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.customize.CustomizeActivity

/**
 * A binding in these modules that is marked ScreenScope is created once per subcomponent instance
 * and then reused.
 */
@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class, BoosterCustomizeModule::class])
interface CustomizeInjector {
    fun injectCustomize(target: CustomizeActivity)
}
