package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class MainClickChangeAlarmStatusEvent(val alarm: String, val settingsSource: String) :
    AnalyticsEvent(
        screenName = "main",
        category = "",
        event = "main_click_change_alarm_status",
        paramsMap = mapOf("alarm" to alarm, "settings_source" to settingsSource)
    )
