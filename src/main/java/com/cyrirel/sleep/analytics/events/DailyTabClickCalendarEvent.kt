package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object DailyTabClickCalendarEvent : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "daily_tab_click_calendar",
    paramsMap = emptyMap()
)
