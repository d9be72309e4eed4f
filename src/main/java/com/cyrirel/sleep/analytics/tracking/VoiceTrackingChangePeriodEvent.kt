/*
 * Singleton "voice_tracking_change_period" event in "tracking_stats"; it takes no data, so its map
 * is empty.
 */
package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

object VoiceTrackingChangePeriodEvent : AnalyticsEvent(
    "tracking_stats",
    "",
    "voice_tracking_change_period",
    emptyMap()
)
