package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.events.InfoSmartAlarmEvent
import com.cyrirel.sleep.analytics.events.SaveAlarmSettingsEvent
import com.cyrirel.sleep.events.fallasleep.FallslpClickChangeAlarmMelodyEvent
import com.cyrirel.sleep.events.fallasleep.FallslpSelectSaveAlarmSettingsEvent
import com.cyrirel.sleep.analytics2.contentTagName
import com.cyrirel.sleep.analytics2.onOffName
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale
import javax.inject.Inject

class SetAlarmAnalytics @Inject constructor(private val analytics: Analytics) {

    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.US)

    fun trackDismiss() {
        analytics.logEvent(FallslpClickChangeAlarmMelodyEvent)
    }

    fun trackState(state: AlarmState) {
        val event = when (state) {
            is AlarmState.SimpleAlarmState -> {
                val sound = state.alarmSound.contentTagName()
                val days = state.days.filter { it.enabled }.joinToString { day ->
                    day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US)

                }
                val time = state.alarmWakeTime.format(timeFormatter)
                SaveAlarmSettingsEvent(sound, days, time)
            }
            is AlarmState.RitualAlarmState -> {
                val sound = state.alarmSound.contentTagName()
                val time = state.alarmWakeTime.format(timeFormatter)
                val smart = state.smartAlarmEnabled.onOffName()
                FallslpSelectSaveAlarmSettingsEvent(sound, time, smart)
            }
        }
        analytics.logEvent(event)
    }

    fun trackRitual() {
        analytics.logEvent(InfoSmartAlarmEvent("ritual"))
    }


}
