/*
 * Main-screen event weekly_tab_view_main; its single "subscriber" parameter is the string given to
 * the constructor.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WeeklyTabViewMainEvent(
    val subscriber: String
) : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "weekly_tab_view_main",
    params = mapOf("subscriber" to subscriber)
)
