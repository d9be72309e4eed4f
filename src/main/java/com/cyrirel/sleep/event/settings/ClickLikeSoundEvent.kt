package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ClickLikeSoundEvent(
    val soundId: String,
    val source: String,
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "click_like_sound",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
        "source" to source
    )
)
