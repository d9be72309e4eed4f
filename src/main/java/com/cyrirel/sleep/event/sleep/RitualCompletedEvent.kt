/*
 * Builds the "ritual_completed" event. Duration is passed as a String, so callers must format it
 * first.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class RitualCompletedEvent(private val duration: String, private val source: String) : AnalyticsEvent(
    "sleep",
    "",
    "ritual_completed",
    mapOf("duration" to duration, "source" to source)
)
