package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.findNearestAlarm
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics2.alarmStateName
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.event.settings.SetslpClickCustChangeBreathingEvent
import com.cyrirel.sleep.event.sleep.RitualCompletedEvent
import com.cyrirel.sleep.event.sleep.SlpAppKilledEvent
import com.cyrirel.sleep.event.sleep.SlpClickExitEvent
import com.cyrirel.sleep.event.sleep.SlpClickRefreshEvent
import com.cyrirel.sleep.event.sleep.SlpClickSwitchSectionEvent
import com.cyrirel.sleep.event.sleep.SlpCompletedBreathingSectionEvent
import com.cyrirel.sleep.event.sleep.SlpCompletedExitEvent
import com.cyrirel.sleep.event.sleep.SlpCompletedMeditationSectionEvent
import com.cyrirel.sleep.event.sleep.SlpCompletedSoundSectionEvent
import com.cyrirel.sleep.event.sleep.SlpViewBreathingStartedEvent
import com.cyrirel.sleep.event.sleep.SlpViewMainEvent
import com.cyrirel.sleep.event.sleep.SlpViewMeditationStartedEvent
import com.cyrirel.sleep.event.sleep.SlpViewSoundSectionStartedEvent
import com.cyrirel.sleep.event.sleep.SlpViewVoiceStartedEvent
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterMode
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.StepTimer
import javax.inject.Inject

/** Analytics of the night session (booster) screen and service: the "slp_main" events. */
class RitualAnalytics @Inject constructor(private val analytics: Analytics) {

    private fun alarmName(alarms: List<Alarm>) = alarms.findNearestAlarm(true).alarmStateName()

    // the session screen is shown
    fun trackAlarmsSnapshot(alarms: List<Alarm>) {
        analytics.logEvent(SlpViewMainEvent(alarmName(alarms)))
    }

    // the session ended by itself (wake-up)
    fun trackAlarmsScheduled(alarms: List<Alarm>, step: StepTimer) {
        analytics.logEvent(SlpCompletedExitEvent(alarmName(alarms), step.analyticsName()))
    }

    // the user left the session
    fun trackAlarmsUpdated(alarms: List<Alarm>, step: StepTimer) {
        analytics.logEvent(SlpClickExitEvent(alarmName(alarms), step.analyticsName()))
    }

    // the app was removed from the recent tasks during the session
    fun trackStepChanged(step: StepTimer) {
        analytics.logEvent(SlpAppKilledEvent(step.analyticsName()))
    }

    fun trackStepTransition(from: StepTimer, to: StepTimer) {
        analytics.logEvent(SlpClickSwitchSectionEvent(from.analyticsName(), to.analyticsName()))
    }

    // voice tracking started
    fun trackSourceSelected(mode: BoosterMode) {
        analytics.logEvent(SlpViewVoiceStartedEvent(mode.analyticsName()))
    }

    // another calming sound was picked by the refresh button
    fun trackStateChanged(old: BoosterServiceState.Active, new: BoosterServiceState.Active) {
        analytics.logEvent(
            SlpClickRefreshEvent(
                old.selectedSound.analyticsName(),
                new.selectedSound.analyticsName(),
                new.refreshClickCount.toString()
            )
        )
    }

    // another meditation was picked by the refresh button
    fun trackSoundStateChanged(old: BoosterServiceState.Active, new: BoosterServiceState.Active) {
        analytics.logEvent(
            SlpClickRefreshEvent(
                old.currentMeditation.sound.title,
                new.currentMeditation.sound.title,
                new.refreshClickCount.toString()
            )
        )
    }

    // a section of the session started
    fun trackBoosterStopped() {
        analytics.logEvent(SlpViewBreathingStartedEvent)
    }

    fun trackMeditationSoundPlayed(meditation: Meditation) {
        analytics.logEvent(SlpViewMeditationStartedEvent(meditation.title))
    }

    fun trackSessionPaused() {
        analytics.logEvent(SlpViewSoundSectionStartedEvent)
    }

    // a section of the session was played to its end
    fun trackBoosterStarted() {
        analytics.logEvent(SlpCompletedBreathingSectionEvent)
    }

    fun trackMeditationSoundSelected(meditation: Meditation) {
        analytics.logEvent(SlpCompletedMeditationSectionEvent(meditation.title))
    }

    fun trackSessionEnded() {
        analytics.logEvent(SlpCompletedSoundSectionEvent)
    }

    // the user picked a step card on the session screen
    fun trackRitualStarted() {
        analytics.logEvent(SlpClickSwitchSectionEvent("", "breathing"))
    }

    fun trackRitualResumed() {
        analytics.logEvent(SlpClickSwitchSectionEvent("", "meditation"))
    }

    fun trackRitualPaused() {
        analytics.logEvent(SlpClickSwitchSectionEvent("", "calming_sound"))
    }

    // the whole ritual was completed (shown once per session)
    fun trackSessionCompleted() {
        analytics.logEvent(RitualCompletedEvent("", "booster"))
    }

    // the breathing voice guide was turned off from the session screen
    fun trackSkipSession() {
        analytics.logEvent(SetslpClickCustChangeBreathingEvent("booster"))
    }

    // the step sound is kept on (true) or turned off (false)
    fun trackSoundToggled(enabled: Boolean) {
        analytics.logEvent(SlpViewVoiceStartedEvent(if (enabled) "sound_on" else "sound_off"))
    }
}
