package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbSelectGoalsEvent(val goal: String) : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_goals_selection",
    event = "onb_select_goals",
    paramsMap = mapOf("goal" to goal)
)
