/*
 * Dagger subcomponent with no modules that injects SplashActivity from its parent's bindings.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity

@Subcomponent
interface SplashInjector {
    fun injectSplash(target: SplashActivity)
}
