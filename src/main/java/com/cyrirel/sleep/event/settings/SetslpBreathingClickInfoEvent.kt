/*
 * Builds the analytics record for a tap on breathing info, with the technique string as its only
 * param.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpBreathingClickInfoEvent(
    val technique: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_breathing_click_info",
    screenName = "",
    params = mapOf(
        "technique" to technique
    )
)
