package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class InfoSmartAlarmEvent(
    val source: String
) : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "info_smart_alarm",
    paramsMap = mapOf("source" to source)
)
