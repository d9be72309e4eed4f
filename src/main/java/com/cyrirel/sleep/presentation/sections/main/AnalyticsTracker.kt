package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.events.fallasleep.ViewPopupContentEvent
import com.cyrirel.sleep.analytics.generic.InAppReviewCompletedEvent
import com.cyrirel.sleep.analytics.generic.InAppReviewShowedEvent
import com.cyrirel.sleep.analytics.events.DailyTabViewMainEvent
import com.cyrirel.sleep.analytics.events.MainViewEvent
import com.cyrirel.sleep.analytics.events.WeeklyTabViewMainEvent
import com.cyrirel.sleep.analytics.onboarding.OnbCompletedEvent
import com.cyrirel.sleep.analytics2.booleanUpperName

class AnalyticsTracker(private val analytics: Analytics) {
    fun trackSettingToggled(enabled: Boolean) {
        analytics.track(DailyTabViewMainEvent(booleanUpperName(enabled)))
    }

    fun trackScreenOpened() {
        analytics.track(ViewPopupContentEvent)
    }

    fun trackNoneSelected() {
        analytics.track(OnbCompletedEvent("none"))
    }

    fun trackRitualTapped() {
        analytics.track(InAppReviewCompletedEvent)
    }

    fun trackButtonPressed() {
        analytics.track(InAppReviewShowedEvent)
    }

    fun trackResetSetting() {
        analytics.track(MainViewEvent)
    }

    fun trackNotificationToggled(enabled: Boolean) {
        analytics.track(WeeklyTabViewMainEvent(booleanUpperName(enabled)))
    }
}
