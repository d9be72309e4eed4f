package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * Builds "voice_tracking_select_period" with an empty second argument, mapping period and source
 * under keys of the same names.
 */
data class VoiceTrackingSelectPeriodEvent(
    val period: String,
    val source: String
) : AnalyticsEvent("tracking_stats", "", "voice_tracking_select_period", mapOf("period" to period, "source" to source))
