/*
 * Builds the "slp_completed_meditation_section" event and records the given meditation under the
 * "meditation" key.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpCompletedMeditationSectionEvent(private val meditation: String) : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_completed_meditation_section",
    mapOf("meditation" to meditation)
)
