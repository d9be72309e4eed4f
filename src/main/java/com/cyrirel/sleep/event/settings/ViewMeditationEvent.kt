package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewMeditationEvent(
    val soundId: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "view_meditation",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
    )
)
