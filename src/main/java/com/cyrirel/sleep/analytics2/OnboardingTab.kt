/*
 * Two-value enum naming onboarding tabs; no behaviour is attached here.
 */
package com.cyrirel.sleep.analytics2

enum class OnboardingTab {
    DAILY_TAB,
    SETTINGS
}
