/*
 * Builds wake_view_alarm_screen under the wake_alarm_screen label, sending the alarm and source
 * values.
 */
package com.cyrirel.sleep.analytics.wake

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WakeViewAlarmScreenEvent(
    val alarm: String,
    val source: String
) : AnalyticsEvent(
    "wake_up",
    "wake_alarm_screen",
    "wake_view_alarm_screen",
    mapOf("alarm" to alarm, "source" to source)
)
