/*
 * Names the screen a heart-rate measurement was started from, so analytics events can be tagged.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

enum class HeartRateSource {
    ONBOARDING,
    DAILY_TAB
}
