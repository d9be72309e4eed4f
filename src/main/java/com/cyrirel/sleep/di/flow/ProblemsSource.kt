/*
 * Entry point of the screen, which picks the buttons, labels and first-load animation.
 */
package com.cyrirel.sleep.di.flow

enum class ProblemsSource {
    ONBOARDING, SETTINGS
}
