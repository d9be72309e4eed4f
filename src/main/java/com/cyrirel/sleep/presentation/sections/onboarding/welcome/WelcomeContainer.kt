/*
 * Callback the host activity implements to receive welcome-screen progress events.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome

interface WelcomeContainer {
    fun onWelcomeEvent(progress: WelcomeState)
}
