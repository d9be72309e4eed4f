/*
 * Subcomponent that injects MelodySelectFragment with the MelodyPlayerModule instance passed to
 * AppComponent.getProgressInjector.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.MelodyPlayerModule
import dagger.Subcomponent
import com.cyrirel.sleep.di.screens.MelodySelectFragment

@Subcomponent(modules = [MelodyPlayerModule::class])
interface ProgressInjector {

    fun inject(fragment: MelodySelectFragment)
}
