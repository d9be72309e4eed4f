package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object AlarmClickEditEvent : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "alarm_click_edit",
    paramsMap = emptyMap()
)
