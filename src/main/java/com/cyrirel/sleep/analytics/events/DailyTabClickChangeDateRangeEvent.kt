package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object DailyTabClickChangeDateRangeEvent : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "daily_tab_click_change_date_range",
    paramsMap = emptyMap()
)
