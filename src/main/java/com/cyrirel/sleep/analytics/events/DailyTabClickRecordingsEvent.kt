/*
 * Singleton main-screen event daily_tab_click_recordings, carrying no parameters and an empty
 * category.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object DailyTabClickRecordingsEvent : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "daily_tab_click_recordings",
    params = emptyMap()
)
