/*
 * Defines one shared analytics event in the "gen" category, with an empty screen name and no
 * parameters.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ViewFeedbackPopUpEvent : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "view_feedback_pop_up",
    params = mapOf()

)
