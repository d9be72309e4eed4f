/*
 * Builds the "slp_click_refresh" event from three strings. Every value is a String, clicks_count
 * included, so callers convert a count such as 3 to "3" first.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpClickRefreshEvent(
    private val soundChanged: String,
    private val targetSound: String,
    private val clicksCount: String
) : AnalyticsEvent(
    "sleep",
    "",
    "slp_click_refresh",
    mapOf(
        "sound_changed" to soundChanged,
        "target_sound" to targetSound,
        "clicks_count" to clicksCount
    )
)
