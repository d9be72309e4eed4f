package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SaveAlarmSettingsEvent(val soundId: String, val activeDays: String, val time: String) :
    AnalyticsEvent(
        screenName = "main",
        category = "",
        event = "save_alarm_settings",
        paramsMap = mapOf("sound_id" to soundId, "active_days" to activeDays, "time" to time)

    )
