/*
 * Builds the analytics record for a tap on voice tracking, with settingsSource as its only param,
 * sent as "settings_source".
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpClickVoiceTrackingEvent(
    val settingsSource: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_click_voice_tracking",
    screenName = "",
    params = mapOf(
        "settings_source" to settingsSource
    )
)
