/*
 * Describes the analytics event for saving sleep customization settings on the main sleep settings
 * screen, carrying nine string values under snake_case keys.
 */
package com.cyrirel.sleep.events.customization

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * Every value arrives already formatted as a string. The map lists narrator_name before
 * breathing_duration, the reverse of the constructor order, so anything that reads the map in
 * insertion order sees the map's order.
 */
data class SetslpClickSaveCustomizationSettingsEvent(
    private val breathing: String,
    private val meditation: String,
    private val calmingSound: String,
    private val timer: String,
    private val voice: String,
    private val alarm: String,
    private val narratorVoice: String,
    private val breathingDuration: String,
    private val narratorName: String
) : AnalyticsEvent(
    categoryName = "settings_sleep",
    screenName = "setslp_main",
    eventName = "setslp_click_save_customization_settings",
    params = mapOf(
        "breathing" to breathing,
        "meditation" to meditation,
        "calming_sound" to calmingSound,
        "timer" to timer,
        "voice" to voice,
        "alarm" to alarm,
        "narrator_voice" to narratorVoice,
        "narrator_name" to narratorName,
        "breathing_duration" to breathingDuration
        )
)
