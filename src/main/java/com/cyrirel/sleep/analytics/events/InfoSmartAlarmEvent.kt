/*
 * Main-screen event info_smart_alarm; the source string is sent as its only parameter, "source".
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class InfoSmartAlarmEvent(
    val source: String
) : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "info_smart_alarm",
    params = mapOf("source" to source)
)
