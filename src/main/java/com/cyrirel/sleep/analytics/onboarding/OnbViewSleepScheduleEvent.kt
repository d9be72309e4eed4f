package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbViewSleepScheduleEvent : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_sleep_schedule",
    event = "onb_view_sleep_schedule",
    paramsMap = emptyMap()
)
