/*
 * Builds the analytics record for choosing to change the calming sound, with settingsSource as its
 * only param and "setslp_main" as its screen.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickCustChangeCalmingSoundEvent(
    val settingsSource: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_click_cust_change_calming_sound",
    screenName = "setslp_main",
    params = mapOf(
        "settings_source" to settingsSource
    )
)
