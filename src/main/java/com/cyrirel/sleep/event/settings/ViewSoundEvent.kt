package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewSoundEvent(
    val soundId: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "view_sound",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
    )
)
