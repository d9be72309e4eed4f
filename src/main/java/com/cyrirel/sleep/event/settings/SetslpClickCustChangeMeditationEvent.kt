package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickCustChangeMeditationEvent(
    val settingsSource: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "setslp_click_cust_change_meditation",
    popup = "setslp_main",
    parameters = mapOf(
        "settings_source" to settingsSource
    )
)
