/*
 * Builds the wake_click_share_inspiration event from fixed labels and a one-entry map holding the
 * content.
 */
package com.cyrirel.sleep.analytics.wake

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WakeClickShareInspirationEvent(
    val content: String
) : AnalyticsEvent(
    "wake_up",
    "wake_inspiration",
    "wake_click_share_inspiration",
    mapOf("content" to content)
)
