/*
 * Subcomponent that injects BoosterService using the ServiceModule instance passed through
 * AppComponent.getBoosterServiceInjector.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.ServiceModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterService

@ScreenScope
@Subcomponent(modules = [ServiceModule::class])
interface BoosterServiceInjector {

    fun inject(service: BoosterService)
}
