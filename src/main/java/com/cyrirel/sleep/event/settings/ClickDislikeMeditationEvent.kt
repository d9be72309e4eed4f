package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ClickDislikeMeditationEvent(
    val soundId: String,
    val source: String,
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "click_dislike_meditation",
    popup = "",
    parameters = mapOf(
        "sound_id" to soundId,
        "source" to source
    )
)
