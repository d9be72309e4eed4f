/*
 * Singleton "voice_tracking_click_share" event in "tracking_stats"; it takes no data, so its map
 * is empty.
 */
package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

object VoiceTrackingClickShareEvent : AnalyticsEvent(
    "tracking_stats",
    "",
    "voice_tracking_click_share",
    emptyMap()
)
