package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object MainViewEvent : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "main_view",
    paramsMap = emptyMap()
)
