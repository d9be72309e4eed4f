/*
 * Screen-scoped Dagger subcomponent that injects DebugActivity using only the bindings of
 * BoostServiceModule plus those inherited from its parent.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.BoostServiceModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.debug.DebugActivity

@ScreenScope
@Subcomponent(modules = [BoostServiceModule::class])
interface DebugInjector {
    fun injectDebug(target: DebugActivity)
}
