package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbClickSubscriptionSelectionEvent(
    val subscription: String
) : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_subscription_screen",
    event = "onb_click_subscription_selection",
    paramsMap = mapOf("subscription" to subscription)
)
