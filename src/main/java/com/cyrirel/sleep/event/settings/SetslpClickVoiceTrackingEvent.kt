package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickVoiceTrackingEvent(
    val settingsSource: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "setslp_click_voice_tracking",
    popup = "",
    parameters = mapOf(
        "settings_source" to settingsSource
    )
)
