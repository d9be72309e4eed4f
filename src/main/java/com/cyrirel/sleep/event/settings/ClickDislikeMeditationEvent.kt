/*
 * Builds the analytics record for a dislike tap on a meditation, putting soundId and source into
 * the params map as "sound_id" and "source".
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ClickDislikeMeditationEvent(
    val soundId: String,
    val source: String,
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "click_dislike_meditation",
    screenName = "",
    params = mapOf(
        "sound_id" to soundId,
        "source" to source
    )
)
