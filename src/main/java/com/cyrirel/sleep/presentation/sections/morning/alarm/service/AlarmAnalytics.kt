/*
 * Logs alarm-screen and alarm turn-off events, deriving the alarm mode, boost source and dismiss
 * source strings from domain objects.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.wake.WakeCompletedAlarmTurnedOffEvent
import com.cyrirel.sleep.analytics.wake.WakeViewAlarmScreenEvent
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.analytics2.alarmModeName
import com.cyrirel.sleep.analytics2.alarmSource
import java.util.Locale
import javax.inject.Inject

class AlarmAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackAlarmBoost(alarm: Alarm, boostState: SleepTimer) {
        analytics.logEvent(WakeViewAlarmScreenEvent(alarm = alarm.alarmModeName(),
                source = boostState.alarmSource()))
    }

    fun trackWakeSource(source: AlarmDismissSource, alarm: Alarm) {
        analytics.logEvent(
                WakeCompletedAlarmTurnedOffEvent(source = source.name.toLowerCase(Locale.US), alarm = alarm.alarmModeName())
        )
    }
}
