/*
 * Singleton onboarding event onb_view_goals in category onb_goals_selection, with no parameters.
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbViewGoalsEvent : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_goals_selection",
    eventName = "onb_view_goals",
    params = emptyMap()
)
