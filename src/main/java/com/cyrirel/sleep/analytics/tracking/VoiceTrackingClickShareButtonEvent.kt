/*
 * Singleton "voice_tracking_click_share_button" event in "tracking_stats"; it takes no data, so
 * its map is empty.
 */
package com.cyrirel.sleep.analytics.tracking

import com.cyrirel.sleep.analytics.AnalyticsEvent

object VoiceTrackingClickShareButtonEvent : AnalyticsEvent(
    "tracking_stats",
    "",
    "voice_tracking_click_share_button",
    emptyMap()
)
