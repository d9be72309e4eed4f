/*
 * Singleton onboarding event onb_select_sleep_schedule in category onb_sleep_schedule, with no
 * parameters at all.
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbSelectSleepScheduleEvent : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_sleep_schedule",
    eventName = "onb_select_sleep_schedule",
    params = emptyMap()
)
