/*
 * Subcomponent with no modules that injects LegalActivity using only bindings inherited from its
 * parent graph.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.settings.legal.LegalActivity

@Subcomponent
interface LegalInjector {

    fun inject(activity: LegalActivity)
}
