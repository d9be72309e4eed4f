/*
 * Builds the "slp_view_voice_started" event with the given source under the "source" key.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpViewVoiceStartedEvent(
    private val source: String
) : AnalyticsEvent("sleep", "slp_main", "slp_view_voice_started", mapOf("source" to source))
