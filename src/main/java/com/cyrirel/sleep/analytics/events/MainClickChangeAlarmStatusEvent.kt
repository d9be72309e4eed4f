/*
 * Main-screen event main_click_change_alarm_status; alarm and settingsSource become "alarm" and
 * "settings_source", and equal strings make equal instances.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class MainClickChangeAlarmStatusEvent(val alarm: String, val settingsSource: String) :
    AnalyticsEvent(
        screenName = "main",
        categoryName = "",
        eventName = "main_click_change_alarm_status",
        params = mapOf("alarm" to alarm, "settings_source" to settingsSource)
    )
