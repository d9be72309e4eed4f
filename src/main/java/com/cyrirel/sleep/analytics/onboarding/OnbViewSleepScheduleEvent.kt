/*
 * Singleton onboarding event onb_view_sleep_schedule in category onb_sleep_schedule, carrying no
 * parameters.
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbViewSleepScheduleEvent : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_sleep_schedule",
    eventName = "onb_view_sleep_schedule",
    params = emptyMap()
)
