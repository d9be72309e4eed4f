/*
 * Onboarding event onb_select_goals in category onb_goals_selection, carrying the goal string as
 * "goal".
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbSelectGoalsEvent(val goal: String) : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_goals_selection",
    eventName = "onb_select_goals",
    params = mapOf("goal" to goal)
)
