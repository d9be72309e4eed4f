/*
 * Logs a VoiceTrackingShareCompletedEvent carrying the given target name to the injected Analytics
 * each time trackTarget is called.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingShareCompletedEvent
import javax.inject.Inject

class HighlightsTracker @Inject
constructor(private val analytics: Analytics) {

    fun trackTarget(targetName: String) {
        analytics.logEvent(VoiceTrackingShareCompletedEvent(targetName))
    }
}
