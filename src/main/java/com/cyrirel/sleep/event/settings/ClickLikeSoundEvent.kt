/*
 * Builds the analytics record for a like tap on a sound, putting soundId and source into the
 * params as "sound_id" and "source".
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ClickLikeSoundEvent(
    val soundId: String,
    val source: String,
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "click_like_sound",
    screenName = "",
    params = mapOf(
        "sound_id" to soundId,
        "source" to source
    )
)
