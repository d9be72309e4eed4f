/*
 * Main-screen event save_alarm_settings; callers pass sound id, active days and time already as
 * strings, sent under "sound_id", "active_days" and "time".
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SaveAlarmSettingsEvent(val soundId: String, val activeDays: String, val time: String) :
    AnalyticsEvent(
        screenName = "main",
        categoryName = "",
        eventName = "save_alarm_settings",
        params = mapOf("sound_id" to soundId, "active_days" to activeDays, "time" to time)

    )
