/*
 * Builds the analytics record for confirming a meditation on the "setslp_meditation_selection"
 * screen, mapping its seven constructor values to snake_case params.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * All seven values are Strings; the change flag is sent under "sound_changed", the same key the
 * calming sound event uses, and mapOf keeps the listed key order.
 */
data class SetslpSelectMeditationEvent(
    val button: String,
    val soundChanged: String,
    val meditation: String,
    val narratorVoice: String,
    val settingsSource: String,
    val sleepStory: String,
    val narratorName: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_select_meditation",
    screenName = "setslp_meditation_selection",
    params = mapOf(
        "button" to button,
        "sound_changed" to soundChanged,
        "meditation" to meditation,
        "narrator_voice" to narratorVoice,
        "settings_source" to settingsSource,
        "sleep_story" to sleepStory,
        "narrator_name" to narratorName
    )
)
