/*
 * Models the two kinds of alarm list rows: a single ritual row and one row per simple alarm.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import com.cyrirel.sleep.alarm.Alarm

sealed class AlarmItem {
    object RitualAlarm : AlarmItem()
    data class SimpleAlarm(
        val alarm: Alarm.Simple
    ) : AlarmItem()
}
