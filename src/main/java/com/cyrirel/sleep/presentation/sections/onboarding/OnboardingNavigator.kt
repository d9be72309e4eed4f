/*
 * Declares the screen changes that the onboarding router can request; an implementation receives
 * its activity through the injector it extends.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.ui.base.ActivityInjector

interface OnboardingNavigator : ActivityInjector<OnboardingActivity> {

    fun openMain()
    fun openSubscription()
    fun showScreen(screen: OnboardingScreen, state: OnboardingState)
    /**
     * popBackStack defaults to false, so a plain call only pushes the new screen.
     */
    fun showNextScreen(screen: OnboardingScreen, state: OnboardingState, popBackStack: Boolean = false)
    fun closeOnboarding()
    fun canGoBack() : Boolean
}
