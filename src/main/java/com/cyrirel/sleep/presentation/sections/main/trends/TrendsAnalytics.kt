package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.events.WeeklyTabClickChangeDateRangeEvent

class TrendsAnalytics(private val analytics: Analytics) {

    fun trackEvent() {
        analytics.logEvent(WeeklyTabClickChangeDateRangeEvent)
    }
}
