package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object DailyTabClickRecordingsEvent : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "daily_tab_click_recordings",
    paramsMap = emptyMap()
)
