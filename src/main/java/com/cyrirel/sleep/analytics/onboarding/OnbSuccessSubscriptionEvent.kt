package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbSuccessSubscriptionEvent(val subscription: String) : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_subscription_screen",
    event = "onb_success_subscription",
    paramsMap = mapOf("subscription" to subscription)
)
