/*
 * Builds wake_click_skip with an empty second label, sending only the source value.
 */
package com.cyrirel.sleep.analytics.wake

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WakeClickSkipEvent(
    val source: String
) : AnalyticsEvent(
    "wake_up",
    "",
    "wake_click_skip",
    mapOf("source" to source)
)
