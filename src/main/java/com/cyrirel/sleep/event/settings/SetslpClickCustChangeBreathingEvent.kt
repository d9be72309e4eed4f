/*
 * Builds the "setslp_click_cust_change_breathing" analytics record, with settingsSource as its
 * only param, sent under the "settings_source" key.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickCustChangeBreathingEvent(
    val settingsSource: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_click_cust_change_breathing",
    screenName = "",
    params = mapOf(
        "settings_source" to settingsSource
    )
)
