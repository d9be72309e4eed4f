package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbCompletedEvent(val subscription: String) : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_last_screen",
    event = "onb_completed",
    paramsMap = mapOf("subscription" to subscription)
)
