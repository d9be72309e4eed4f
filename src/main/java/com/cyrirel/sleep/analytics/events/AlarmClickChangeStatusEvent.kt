package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class AlarmClickChangeStatusEvent(
    val alarmOn: String
) : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "alarm_click_change_status",
    paramsMap = mapOf("alarm_on" to alarmOn)
)
