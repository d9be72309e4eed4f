/*
 * Defines the analytics event named alarm_click_change_status on the main screen, sending alarmOn
 * under the key "alarm_on".
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class AlarmClickChangeStatusEvent(
    val alarmOn: String
) : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "alarm_click_change_status",
    params = mapOf("alarm_on" to alarmOn)
)
