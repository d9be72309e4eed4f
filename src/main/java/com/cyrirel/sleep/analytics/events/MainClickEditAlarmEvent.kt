/*
 * Main-screen event main_click_edit_alarm carrying one parameter, "settings_source", taken from
 * the constructor argument.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class MainClickEditAlarmEvent(val settingsSource: String) : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "main_click_edit_alarm",
    params = mapOf("settings_source" to settingsSource)
)
