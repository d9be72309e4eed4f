/*
 * Turns settings screen actions into analytics events sent through the injected Analytics, with
 * each method building one event and logging it at once and no state held between calls. The
 * injected source and LocalizedResources supply the values two of the events carry.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.settings.ProfileClickLogoutEvent
import com.cyrirel.sleep.analytics.settings.SetgenClickContactUsEvent
import com.cyrirel.sleep.analytics.settings.SetgenGuidedBreathingEvent
import com.cyrirel.sleep.analytics.settings.SetgenViewMainEvent
import com.cyrirel.sleep.analytics.survey.ClickGoToSurveyEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingSelectPeriodEvent
import com.cyrirel.sleep.presentation.sections.main.highlights.voiceStoragePeriodText
import com.cyrirel.sleep.presentation.sections.survey.SurveySource
import com.cyrirel.sleep.analytics2.OnboardingTab
import com.cyrirel.sleep.analytics2.onOffName
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.device.LocalizedResources
import javax.inject.Inject

class SettingsAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val resourcesResolver: LocalizedResources,
    private val source: SettingsEvent
) {

    fun logSoundToggle(enabled: Boolean) {
        // The toggle is sent as its on/off name together with the fixed origin "settings".
        analytics.logEvent(
            SetgenGuidedBreathingEvent(
                enabled.onOffName(),
                "settings"
            )
        )
    }

    fun logScreenOpened() {
        analytics.logEvent(SetgenClickContactUsEvent)
    }

    fun logSettingsOpened() {
        analytics.logEvent(ProfileClickLogoutEvent)
    }

    fun logSourceOpened() {
        // The event carries the analytics name of the SettingsEvent injected at construction, so
        // every call on one instance sends the same value.
        analytics.logEvent(SetgenViewMainEvent(source.analyticsName()))
    }

    fun logSurveyOpened() {
        analytics.logEvent(ClickGoToSurveyEvent(SurveySource.SETTINGS.analyticsName()))
    }

    fun logHighlightsViewed(period: Int) {
        // The period is logged as the text voiceStoragePeriodText builds from the current
        // resources, and the tab is always OnboardingTab.SETTINGS.
        analytics.logEvent(
            VoiceTrackingSelectPeriodEvent(
                voiceStoragePeriodText(resourcesResolver.resources, period),
                OnboardingTab.SETTINGS.analyticsName()
            )
        )
    }

}
