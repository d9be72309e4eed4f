/*
 * Builds wake_completed_alarm_turned_off under the wake_alarm_screen label, sending the source and
 * alarm values as two map entries.
 */
package com.cyrirel.sleep.analytics.wake

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WakeCompletedAlarmTurnedOffEvent(
    val source: String,
    val alarm: String
) : AnalyticsEvent(
    "wake_up",
    "wake_alarm_screen",
    "wake_completed_alarm_turned_off",
    mapOf("source" to source, "alarm" to alarm)
)
