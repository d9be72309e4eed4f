package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WeeklyTabViewMainEvent(
    val subscriber: String
) : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "weekly_tab_view_main",
    paramsMap = mapOf("subscriber" to subscriber)
)
