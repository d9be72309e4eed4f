package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbLaterEvent(val onbScreen: String) : AnalyticsEvent(
    screenName = "onboarding",
    category = "",
    event = "onb_later",
    paramsMap = mapOf("onb_screen" to onbScreen)
)
