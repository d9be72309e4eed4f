package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * Builds "voice_tracking_share_completed", storing the provider string under "provider"; as a data
 * class, two instances are equal when their providers match.
 */
data class VoiceTrackingShareCompletedEvent(val provider: String) : AnalyticsEvent(
    "tracking_stats",
    "",
    "voice_tracking_share_completed",
    mapOf("provider" to provider)
)
