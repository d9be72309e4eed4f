/*
 * Describes the event for starting from the initial sleep customization screen, using the same
 * nine parameter keys as the settings-save event but a different category, screen and event name.
 */
package com.cyrirel.sleep.events.customization

import com.cyrirel.sleep.analytics.AnalyticsEvent

/**
 * The constructor order (alarm before voice and timer) differs from the settings-save event, so
 * positional calls must follow this signature; map keys are unaffected.
 */
data class SlpClickInitCustStartEvent (
    private val breathing: String,
    private val meditation: String,
    private val calmingSound:String,
    private val alarm: String,
    private val voice: String,
    private val timer: String,
    private val narratorVoice: String,
    private val narratorName: String,
    private val breathingDuration: String
) : AnalyticsEvent(
    categoryName = "sleep",
    screenName = "slp_initial_customization",
    eventName =  "slp_click_init_cust_start",
    params = mapOf(
        "breathing" to breathing,
        "meditation" to meditation,
        "calming_sound" to calmingSound,
        "alarm" to alarm,
        "voice" to voice,
        "timer" to timer,
        "narrator_voice" to narratorVoice,
        "narrator_name" to narratorName,
        "breathing_duration" to breathingDuration
    )
)
