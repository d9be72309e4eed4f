package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class DailyTabViewMainEvent(
    val subscriber: String
) : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "daily_tab_view_main",
    paramsMap = mapOf("subscriber" to subscriber)
)
