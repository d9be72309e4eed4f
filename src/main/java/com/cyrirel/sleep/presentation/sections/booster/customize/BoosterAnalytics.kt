/*
 * Turns clicks and the saved customization of the booster screen into analytics events and hands
 * each one to the injected Analytics logger. Most methods log one fixed event tagged with the
 * source "settings". trackBoosterState instead flattens a loaded customization state and a
 * permission result into the fields of a single save event. Nothing is kept between calls.
 */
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
import com.cyrirel.sleep.analytics2.narratorAnalyticsSex
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.analytics2.onOffName
import com.cyrirel.sleep.analytics2.alarmStateName
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Analytics for Booster screen
 */
class BoosterAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackAlarmEdit() {
        analytics.logEvent(MainClickEditAlarmEvent("settings"))
    }

    /**
     * Logs the click that opens breathing customization; the presenter calls it when the breathing
     * row is tapped.
     */
    fun trackSoundTap() {
        analytics.logEvent(SetslpClickCustChangeBreathingEvent("settings"))
    }

    /**
     * Logs the calming-sound customization click; the presenter calls it when the calming row is
     * tapped.
     */
    fun trackVibrationTap() {
        analytics.logEvent(SetslpClickCustChangeCalmingSoundEvent("settings"))
    }

    /**
     * Logs the meditation customization click, sent when the meditation row is tapped.
     */
    fun trackSnoozeTap() {
        analytics.logEvent(SetslpClickCustChangeMeditationEvent("settings"))
    }

    fun trackBoosterState(state: CustomizeState.Loaded, isGranted: Boolean) {
        val screenState = state.steps
        val sound = screenState.breathingSettings.activeBreathingConfig.analyticsName(screenState.breathingEnabled)
        val narrator = screenState.currentMeditation.sound.analyticsName(screenState.meditationEnabled)
        val track = screenState.calmingSound.analyticsName(screenState.calmingEnabled)
        // The calming duration is held in milliseconds and reported as whole minutes, truncated,
        // so 150000 ms gives "2".
        val snooze = TimeUnit.MILLISECONDS.toMinutes(screenState.calmingDuration).toString()
        // The tracking flag is true only when voice tracking is enabled and the recording
        // permission is granted, so an enabled switch without permission is reported the same way
        // as a disabled one.
        val smartVoiceTracking = screenState.voiceEnabled && isGranted
        val onOffTracking = smartVoiceTracking.onOffName()
        val alarmState = screenState.alarm.alarmStateName()
        val voiceGender = screenState.currentMeditation.narratorAnalyticsSex()
        val alarmContent = screenState.currentMeditation.meditationSound.narrator
        // The breathing duration in minutes fills the track-id field; in the event constructor
        // below it comes before the narrator value.
        val alarmTrackId = screenState.breathingSettings.minutes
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
        // True logs the on event and false logs the off event, both tagged with "settings".
        val event = if (on) VoiceTrackingOnEvent("settings") else VoiceTrackingOffEvent("settings")
        analytics.logEvent(event)
    }
}
