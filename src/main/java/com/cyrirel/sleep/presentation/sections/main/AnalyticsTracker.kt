/*
 * Maps screen interactions to analytics events: each method builds one event and hands it to the
 * injected Analytics through logEvent. The class holds no state of its own, so the methods may be
 * called in any order. The two toggle methods pass their flag through booleanUpperName into the
 * event; the others log fixed event objects with no parameters.
 */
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
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(private val analytics: Analytics) {
    fun trackSettingToggled(enabled: Boolean) {
        analytics.logEvent(DailyTabViewMainEvent(enabled.booleanUpperName()))
    }

    fun trackScreenOpened() {
        analytics.logEvent(ViewPopupContentEvent)
    }

    /**
     * Logs the onboarding-completed event with the fixed value "none".
     */
    fun trackNoneSelected() {
        analytics.logEvent(OnbCompletedEvent("none"))
    }

    fun trackRitualTapped() {
        analytics.logEvent(InAppReviewCompletedEvent)
    }

    fun trackButtonPressed() {
        analytics.logEvent(InAppReviewShowedEvent)
    }

    fun trackResetSetting() {
        analytics.logEvent(MainViewEvent)
    }

    fun trackNotificationToggled(enabled: Boolean) {
        analytics.logEvent(WeeklyTabViewMainEvent(enabled.booleanUpperName()))
    }
}
