/*
 * Dagger subcomponent with no modules that injects InspirationFragment from its parent's bindings.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationFragment

@Subcomponent
interface MorningSectionInjector {
    fun injectMorningSection(target: InspirationFragment)
}
