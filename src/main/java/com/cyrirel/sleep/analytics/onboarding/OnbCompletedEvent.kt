/*
 * Onboarding event onb_completed, categorised under onb_last_screen, with the subscription string
 * as its "subscription" parameter.
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbCompletedEvent(val subscription: String) : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_last_screen",
    eventName = "onb_completed",
    params = mapOf("subscription" to subscription)
)
