/*
 * Builds the analytics record for confirming a breathing choice, mapping each of its five
 * constructor values to a snake_case param key.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * Every field is a String, so callers must turn the duration and the changed flag into text before
 * building the event.
 */
data class SetslpSelectBreathingEvent(
    val button: String,
    val breathingChanged: String,
    val technique: String,
    val breathingDuration: String,
    val settingsSource: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_select_breathing",
    screenName = "",
    params = mapOf(
        "button" to button,
        "breathing_changed" to breathingChanged,
        "technique" to technique,
        "breathing_duration" to breathingDuration,
        "settings_source" to settingsSource
    )
)
