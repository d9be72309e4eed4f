/*
 * Builds the "slp_view_meditation_started" event and puts the given meditation string under the
 * "meditation" key.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpViewMeditationStartedEvent(
    private val meditation: String
) : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_view_meditation_started",
    mapOf("meditation" to meditation)
)
