/*
 * Builds wake_rate_content with an empty second label, renaming the four parameters to the
 * snake_case keys sound_id, rating, content_type and narrator.
 */
package com.cyrirel.sleep.analytics.wake

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WakeRateContentEvent(
    val soundId: String,
    val rating: String,
    val contentType: String,
    val narrator: String
) : AnalyticsEvent(
    "wake_up",
    "",
    "wake_rate_content",
    mapOf("sound_id" to soundId, "rating" to rating, "content_type" to contentType, "narrator" to narrator)
)
