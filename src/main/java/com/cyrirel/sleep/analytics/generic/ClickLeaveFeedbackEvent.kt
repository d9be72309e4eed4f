/*
 * Defines a single shared analytics event in the "gen" category, with no screen name and an empty
 * params map.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ClickLeaveFeedbackEvent : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "click_leave_feedback",
    params = mapOf()

)
