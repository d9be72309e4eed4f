/*
 * Enumerates the onboarding steps in order; OnboardingState starts at WELCOME by default.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

enum class OnboardingScreen {
    WELCOME,
    AUTH,
    PROBLEMS,
    SLEEP_SCHEDULER,
    HEART,
    WAITING
}
