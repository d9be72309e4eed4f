package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpBreathingClickInfoEvent(
    val technique: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "setslp_breathing_click_info",
    popup = "",
    parameters = mapOf(
        "technique" to technique
    )
)
