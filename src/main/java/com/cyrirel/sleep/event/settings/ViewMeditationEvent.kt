/*
 * Builds the analytics record for viewing a meditation, with soundId as the only param,
 * "sound_id".
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewMeditationEvent(
    val soundId: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "view_meditation",
    screenName = "",
    params = mapOf(
        "sound_id" to soundId,
    )
)
