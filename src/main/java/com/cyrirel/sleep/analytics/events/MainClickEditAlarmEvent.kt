package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class MainClickEditAlarmEvent(val settingsSource: String) : AnalyticsEvent(
    screenName = "main",
    category = "",
    event = "main_click_edit_alarm",
    paramsMap = mapOf("settings_source" to settingsSource)
)
