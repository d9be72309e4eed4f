package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.events.customization.SlpClickInitCustStartEvent
import com.cyrirel.sleep.analytics.events.MainClickChangeAlarmStatusEvent
import com.cyrirel.sleep.analytics.events.MainClickEditAlarmEvent
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeBreathingEvent
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeCalmingSoundEvent
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeMeditationEvent
import com.cyrirel.sleep.event.settings.SetslpClickVoiceTrackingEvent
import com.cyrirel.sleep.event.settings.VoiceTrackingOffEvent
import com.cyrirel.sleep.event.settings.VoiceTrackingOnEvent
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.findRitualAlarm
import com.cyrirel.sleep.ritual.BoosterData
import com.cyrirel.sleep.ui.common.analytics.values.alarmSourceName
import com.cyrirel.sleep.ui.common.analytics.values.narratorSexName
import com.cyrirel.sleep.ui.common.analytics.values.narratorStateName
import com.cyrirel.sleep.analytics2.onOffName
import com.cyrirel.sleep.ui.common.analytics.values.soundStateName
import com.cyrirel.sleep.ui.common.analytics.values.trackStateName
import java.util.concurrent.TimeUnit

class RitualAnalytics(private val analytics: Analytics) {

    fun trackEditAlarm() {
        val source = "initial"
        analytics.logEvent(MainClickEditAlarmEvent(source))
    }

    fun trackAlarmStatusChange(alarm: Alarm.Ritual) {
        val alarmSource = alarmSourceName(alarm)
        val source = "initial"
        analytics.logEvent(MainClickChangeAlarmStatusEvent(alarmSource, source))
    }

    fun trackBreathingClick() {
        val from = "initial"
        analytics.logEvent(SetslpClickCustChangeBreathingEvent(from))
    }

    fun trackCalmingSoundClick() {
        val from = "initial"
        analytics.logEvent(SetslpClickCustChangeCalmingSoundEvent(from))
    }

    fun trackMeditationClick() {
        val from = "initial"
        analytics.logEvent(SetslpClickCustChangeMeditationEvent(from))
    }

    fun trackCustomization(data: BoosterData) {
        val sound = soundStateName(
            data.breathingConfig.exercise.name,
            data.isBreathingEnabled
        )
        val duration = data.breathingConfig.exercise.duration.toString()
        val narrator =
            narratorStateName(data.currentMeditation.narrator, data.isCalmingEnabled)
        val track = trackStateName(data.selectedSleepSound, data.isMeditationEnabled)
        val alarm = alarmSourceName(findRitualAlarm(data.alarms))
        val voiceTracking = data.isVoiceTrackingEnabled.onOffName()
        val bedTime = TimeUnit.MILLISECONDS.toMinutes(data.user.bedTimeMillis).toString()
        val narratorSex = narratorSexName(data.currentMeditation)
        val meditationId = data.currentMeditation.content.id
        val breathingDuration = duration
        analytics.logEvent(
            SlpClickInitCustStartEvent(
                sound, narrator, track, alarm, voiceTracking, bedTime, narratorSex, meditationId, breathingDuration
            )
        )
    }

    fun trackVoiceTrackingClick() {
        val source = "initial"
        analytics.logEvent(SetslpClickVoiceTrackingEvent(source))
    }

    fun trackVoiceTracking(enabled: Boolean) {
        val from = "initial"
        if (enabled) {
            analytics.logEvent(VoiceTrackingOnEvent(from))
        } else {
            analytics.logEvent(VoiceTrackingOffEvent(from))
        }
    }

}
