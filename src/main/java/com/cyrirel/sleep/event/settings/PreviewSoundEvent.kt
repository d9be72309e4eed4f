package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class PreviewSoundEvent(
    val soundId: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "preview_sound",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
    )
)
