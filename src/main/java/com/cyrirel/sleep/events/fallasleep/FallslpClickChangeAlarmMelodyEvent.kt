/*
 * Singleton event for tapping to change the alarm melody; it has no parameters, so one shared
 * instance suffices.
 */
package com.cyrirel.sleep.events.fallasleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

object FallslpClickChangeAlarmMelodyEvent : AnalyticsEvent(
    categoryName = "fall_asleep",
    screenName = "fallslp_main",
    eventName = "fallslp_click_change_alarm_melody",
    params = mapOf()
)
