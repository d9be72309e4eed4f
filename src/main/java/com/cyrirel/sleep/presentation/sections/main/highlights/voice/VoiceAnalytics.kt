/*
 * Wraps the analytics service with one method per voice-screen action, and each method logs a
 * fixed tracking event. Two of the methods add data to the event: the deleted-days count is sent
 * as text, and the shared period is turned into localized text through the injected resources
 * before logging.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingChangePeriodEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingClickShareButtonEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingClickShareEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingFilesDeletedEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingSelectPeriodEvent
import com.cyrirel.sleep.analytics2.OnboardingTab
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.device.LocalizedResources
import com.cyrirel.sleep.presentation.sections.main.highlights.voiceStoragePeriodText
import javax.inject.Inject

class VoiceAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val resourcesResolver: LocalizedResources
) {

    fun logMoreClicked() {
        analytics.logEvent(VoiceTrackingChangePeriodEvent)
    }

    fun logDeleteClicked() {
        analytics.logEvent(VoiceTrackingClickShareButtonEvent)
    }

    fun logDayDeleteCount(deletedDays: Int) {
        analytics.logEvent(VoiceTrackingFilesDeletedEvent(deletedDays.toString()))
    }

    fun logShareDay(numberOfDays: Int) {
        // The period label comes from the helper that formats storage periods for display, and the
        // source is always the daily tab's analytics name.
        val event = VoiceTrackingSelectPeriodEvent(
            period = voiceStoragePeriodText(
                resourcesResolver.resources,
                numberOfDays
            ),
            source = OnboardingTab.DAILY_TAB.analyticsName()
        )
        analytics.logEvent(event)
    }

    fun logChangeStorageClicked() {
        analytics.logEvent(VoiceTrackingClickShareEvent)
    }
}
