/*
 * Builds the analytics record for confirming a calming sound on the
 * "setslp_calming_sound_selection" screen, mapping its five constructor values to snake_case
 * params.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * Each field is a String, so the timer value and the changed flag reach the params already
 * formatted as text.
 */
data class SetslpSelectCalmingSoundEvent(
    val button: String,
    val soundChanged: String,
    val soundId: String,
    val timer: String,
    val settingsSource: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_select_calming_sound",
    screenName = "setslp_calming_sound_selection",
    params = mapOf(
        "button" to button,
        "sound_changed" to soundChanged,
        "sound_id" to soundId,
        "timer" to timer,
        "settings_source" to settingsSource
    )
)
