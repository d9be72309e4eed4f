package com.cyrirel.sleep.presentation.sections.booster.customize

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.events.customization.SetslpClickSaveCustomizationSettingsEvent
import com.cyrirel.sleep.analytics.events.MainClickEditAlarmEvent
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeBreathingEvent
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeCalmingSoundEvent
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeMeditationEvent
import com.cyrirel.sleep.event.settings.SetslpClickVoiceTrackingEvent
import com.cyrirel.sleep.event.settings.SetslpViewMainEvent
import com.cyrirel.sleep.event.settings.VoiceTrackingOffEvent
import com.cyrirel.sleep.event.settings.VoiceTrackingOnEvent
import com.cyrirel.sleep.common.analytics.params.values.narratorSexName
import com.cyrirel.sleep.common.analytics.params.values.narratorStateName
import com.cyrirel.sleep.common.analytics.params.values.onOffName
import com.cyrirel.sleep.common.analytics.params.values.smartAlarmStateName
import com.cyrirel.sleep.common.analytics.params.values.soundStateName
import com.cyrirel.sleep.common.analytics.params.values.trackStateName
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Analytics for Booster screen
 */
class BoosterAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackAlarmEdit() {
        analytics.logEvent(MainClickEditAlarmEvent("settings"))
    }

    fun trackSoundTap() {
        analytics.logEvent(SetslpClickCustChangeBreathingEvent("settings"))
    }

    fun trackVibrationTap() {
        analytics.logEvent(SetslpClickCustChangeCalmingSoundEvent("settings"))
    }

    fun trackSnoozeTap() {
        analytics.logEvent(SetslpClickCustChangeMeditationEvent("settings"))
    }

    fun trackBoosterState(state: CustomizeState.Loaded, isGranted: Boolean) {
        val screenState = state.ritualState
        val sound = soundStateName(screenState.sound.item, screenState.soundEnabled)
        val narrator = narratorStateName(screenState.narrator.item, screenState.narratorEnabled)
        val track = trackStateName(screenState.trackItem, screenState.trackEnabled)
        val snooze = TimeUnit.MILLISECONDS.toMinutes(screenState.timerMillis).toString()
        val smartVoiceTracking = screenState.voiceTrackingEnabled && isGranted
        val onOffTracking = onOffName(smartVoiceTracking)
        val alarmState = smartAlarmStateName(screenState.alarm)
        val voiceGender = narratorSexName(screenState.narrator)
        val alarmContent = screenState.narrator.tag.code
        val alarmTrackId = screenState.sound.id
        analytics.logEvent(
            SetslpClickSaveCustomizationSettingsEvent(
                sound, narrator, track, snooze, onOffTracking, alarmState, voiceGender,
                alarmTrackId.toString(), alarmContent
            )
        )
    }

    fun trackDismiss() {
        analytics.logEvent(SetslpViewMainEvent)
    }

    fun trackSettingsClose() {
        analytics.logEvent(SetslpClickVoiceTrackingEvent("settings"))
    }

    fun trackSwitch(on: Boolean) {
        val event = if (on) VoiceTrackingOnEvent("settings") else VoiceTrackingOffEvent("settings")
        analytics.logEvent(event)
    }
}
