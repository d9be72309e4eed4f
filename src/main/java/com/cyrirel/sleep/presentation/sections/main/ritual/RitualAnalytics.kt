/*
 * Sends analytics events for the ritual screen, each tagged with the fixed source "initial". Most
 * methods log a single click event. trackVoiceTracking picks the on or off event from its flag.
 * trackCustomization flattens a BoosterData snapshot into the fields of one customization-start
 * event.
 */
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
import com.cyrirel.sleep.analytics2.alarmStateName
import com.cyrirel.sleep.analytics2.narratorAnalyticsSex
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.analytics2.onOffName
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RitualAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackEditAlarm() {
        val source = "initial"
        analytics.logEvent(MainClickEditAlarmEvent(source))
    }

    fun trackAlarmStatusChange(alarm: Alarm.Ritual) {
        val alarmSource = alarm.alarmStateName()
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
        // Each analyticsName call receives the matching enabled flag together with the configured
        // choice, so the reported name can reflect whether that feature is switched on.
        val sound = data.breathingConfig.breathingSettings.activeBreathingConfig.analyticsName(
            data.breathingEnabled
        )
        // The breathing length in minutes, as text; the same string is also sent as
        // breathingDuration.
        val duration = data.breathingConfig.breathingSettings.minutes.toString()
        val narrator =
            data.currentMeditation.sound.analyticsName(data.meditationEnabled)
        val track = data.selectedSleepSound.analyticsName(data.calmingEnabled)
        // findRitualAlarm picks the ritual alarm out of the list so that its state name can be
        // reported.
        val alarm = data.alarms.findRitualAlarm().alarmStateName()
        val voiceTracking = data.voiceTrackingEnabled.onOffName()
        // Bed time as whole minutes after midnight. For example, 22:30 is 81000 seconds of the
        // day, which TimeUnit truncates to 1350 and sends as "1350".
        val bedTime = TimeUnit.SECONDS.toMinutes(data.user.bedTime.toSecondOfDay().toLong()).toString()
        val narratorSex = data.currentMeditation.narratorAnalyticsSex()
        // meditationId is filled from the narrator field of the current meditation sound.
        val meditationId = data.currentMeditation.meditationSound.narrator
        val breathingDuration = duration
        // The fields are passed by position, so their order must match the event constructor's
        // parameters.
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
        // The event class itself carries the new state; no flag is sent with it.
        if (enabled) {
            analytics.logEvent(VoiceTrackingOnEvent(from))
        } else {
            analytics.logEvent(VoiceTrackingOffEvent(from))
        }
    }

}
