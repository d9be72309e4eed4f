package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickCustChangeCalmingSoundEvent(
    val settingsSource: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "setslp_click_cust_change_calming_sound",
    popup = "setslp_main",
    parameters = mapOf(
        "settings_source" to settingsSource
    )
)
