package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbSelectSleepScheduleEvent : AnalyticsEvent(
    screenName = "onboarding",
    category = "onb_sleep_schedule",
    event = "onb_select_sleep_schedule",
    paramsMap = emptyMap()
)
