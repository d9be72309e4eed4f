/*
 * Logs WeeklyTabClickChangeDateRangeEvent through the injected Analytics each time trackEvent is
 * called, and holds no other state.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.events.WeeklyTabClickChangeDateRangeEvent
import javax.inject.Inject

class TrendsAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackEvent() {
        analytics.logEvent(WeeklyTabClickChangeDateRangeEvent)
    }
}
