/*
 * Subcomponent with no modules that injects HowItWorksActivity from bindings inherited from
 * AppComponent, such as HowItWorksModule.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksActivity

@Subcomponent
interface HowItWorksInjector {

    fun inject(activity: HowItWorksActivity)
}
