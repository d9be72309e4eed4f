/*
 * Records saving alarm settings on the alarm settings screen, passing sound id, time and smart
 * wake-up as strings under snake_case keys; callers choose each value's text format.
 */
package com.cyrirel.sleep.events.fallasleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class FallslpSelectSaveAlarmSettingsEvent(
    private val soundId: String,
    private val time: String,
    private val smartWakeUp: String
) : AnalyticsEvent(
    categoryName = "fall_asleep",
    screenName = "fallslp_alarm_settings_main",
    eventName = "fallslp_select_save_alarm_settings",
    params = mapOf(
        "sound_id" to soundId,
        "time" to time,
        "smart_wake_up" to smartWakeUp
    )
)
