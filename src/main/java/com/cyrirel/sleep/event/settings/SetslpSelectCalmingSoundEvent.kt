package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetslpSelectCalmingSoundEvent(
    val button: String,
    val soundChanged: String,
    val soundId: String,
    val timer: String,
    val settingsSource: String
) : AnalyticsEvent(
    screen = "settings_sleep",
    name = "setslp_select_calming_sound",
    popup = "setslp_calming_sound_selection",
    parameters = mapOf(
        "button" to button,
        "sound_changed" to soundChanged,
        "sound_id" to soundId,
        "timer" to timer,
        "settings_source" to settingsSource
    )
)
