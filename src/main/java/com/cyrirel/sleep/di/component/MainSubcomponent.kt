/*
 * Subcomponent with no modules that injects RitualFragment from the bindings of its parent graph.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.ritual.RitualFragment

@Subcomponent
interface MainSubcomponent {
    fun inject(fragment: RitualFragment)
}
