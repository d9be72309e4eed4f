/*
 * Singleton main-screen event daily_tab_click_change_date_range, with an empty category and no
 * parameters.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object DailyTabClickChangeDateRangeEvent : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "daily_tab_click_change_date_range",
    params = emptyMap()
)
