package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbViewGoalsEvent : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_goals_selection",
    event = "onb_view_goals",
    paramsMap = emptyMap()
)
