/*
 * Wraps the Analytics logger for the sleep schedule screen. SchedulePresenter calls it on reset,
 * on Next and when the screen is shown.
 */
package com.cyrirel.sleep.di.setup

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.onboarding.OnbLaterEvent
import com.cyrirel.sleep.analytics.onboarding.OnbSelectSleepScheduleEvent
import com.cyrirel.sleep.analytics.onboarding.OnbViewSleepScheduleEvent
import javax.inject.Inject

class ScheduleAnalytics @Inject constructor(
    private val analytics: Analytics
) {
    /**
     * This is logged for every source, unlike the two methods below.
     */
    fun logResetClick() {
        analytics.logEvent(OnbLaterEvent("onb_sleep_schedule"))
    }


    /**
     * Both methods below log only for ONBOARDING, so a SETTINGS source records nothing.
     */
    fun logNextClick(scheduleSource: ScheduleSource) {
        if (scheduleSource == ScheduleSource.ONBOARDING) {
            analytics.logEvent(OnbSelectSleepScheduleEvent)
        }
    }

    fun logLaterClick(scheduleSource: ScheduleSource) {
        if (scheduleSource == ScheduleSource.ONBOARDING) {
            analytics.logEvent(OnbViewSleepScheduleEvent)
        }
    }


}
