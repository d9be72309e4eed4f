/*
 * Singleton main-screen event daily_tab_click_calendar with an empty category and no parameters.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object DailyTabClickCalendarEvent : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "daily_tab_click_calendar",
    params = emptyMap()
)
