/*
 * A single shared instance of the main-screen alarm_click_edit event, carrying no parameters.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object AlarmClickEditEvent : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "alarm_click_edit",
    params = emptyMap()
)
