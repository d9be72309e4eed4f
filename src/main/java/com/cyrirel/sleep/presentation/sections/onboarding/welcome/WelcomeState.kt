/*
 * Events sent to WelcomeContainer: Loaded once the view exists, Completed after Next is pressed on
 * the last page.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome

sealed class WelcomeState {
    object Loaded : WelcomeState()
    object Completed : WelcomeState()
}
