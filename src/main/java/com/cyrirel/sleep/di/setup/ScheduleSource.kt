/*
 * Where the screen was opened from; it drives the buttons, the title and the onboarding analytics.
 */
package com.cyrirel.sleep.di.setup

enum class ScheduleSource {
    ONBOARDING, SETTINGS
}
