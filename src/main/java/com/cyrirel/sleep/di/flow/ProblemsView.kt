/*
 * Contract for a problems screen exposing its subcomponent and receiving actions.
 */
package com.cyrirel.sleep.di.flow

import com.cyrirel.sleep.di.component.OnboardingSubcomponent

interface ProblemsView {

    val viewState: OnboardingSubcomponent

    fun handleAction(action: ProblemsAction)

}
