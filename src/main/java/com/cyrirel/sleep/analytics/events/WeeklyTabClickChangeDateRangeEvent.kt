/*
 * Singleton main-screen event weekly_tab_click_change_date_range, with an empty category and no
 * parameters.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object WeeklyTabClickChangeDateRangeEvent : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "weekly_tab_click_change_date_range",
    params = emptyMap()
)
