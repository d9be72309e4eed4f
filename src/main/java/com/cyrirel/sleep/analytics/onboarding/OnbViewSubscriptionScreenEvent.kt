package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbViewSubscriptionScreenEvent : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_subscription_screen",
    event = "onb_view_subscription_screen",
    paramsMap = emptyMap()
)
