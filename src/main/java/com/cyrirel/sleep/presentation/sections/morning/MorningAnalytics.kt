/*
 * Turns morning-screen user actions into analytics events, converting domain values to event
 * strings through extension functions before passing each event to Analytics.logEvent.
 */
package com.cyrirel.sleep.presentation.sections.morning

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.wake.WakeClickShareInspirationEvent
import com.cyrirel.sleep.analytics.wake.WakeClickSkipEvent
import com.cyrirel.sleep.analytics.wake.WakeSelectFeedbackEvent
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.splash.data.variant.Variant
import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationQuote
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.analytics2.alarmModeName
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.analytics2.toAnalyticsString
import javax.inject.Inject

class MorningAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * alarm may be null and alarmModeName is called on it without a safe call, so that extension
     * takes a nullable receiver and produces the field itself.
     */
    fun trackMorningCompleted(source: QualitySource, quality: Variant, alarm: Alarm?) {
        analytics.logEvent(WakeSelectFeedbackEvent(feedback = quality.toAnalyticsString(),
                source = source.analyticsName(),
                alarm = alarm.alarmModeName()))
    }

    fun trackInspirationQuote(inspirationQuote: InspirationQuote) {

        analytics.logEvent(WakeClickShareInspirationEvent(content = inspirationQuote.analyticsName()))

    }

    fun trackFeedbackClick() {
        // Tapping feedback is logged as a skip event whose source is the fixed string "feedback".
        analytics.logEvent(WakeClickSkipEvent(source = "feedback"))
    }
}
