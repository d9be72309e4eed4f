/*
 * Builds the analytics record for choosing to change the meditation, with settingsSource as its
 * only param and "setslp_main" as its screen.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickCustChangeMeditationEvent(
    val settingsSource: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_click_cust_change_meditation",
    screenName = "setslp_main",
    params = mapOf(
        "settings_source" to settingsSource
    )
)
