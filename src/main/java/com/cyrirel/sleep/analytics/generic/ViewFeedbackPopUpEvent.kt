package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ViewFeedbackPopUpEvent : AnalyticsEvent(
    analyticsCategoryName = "",
    category = "gen",
    eventName = "view_feedback_pop_up",
    params = mapOf()

)
