/*
 * Turns the heart-check step's two button choices into events sent through the injected Analytics.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.heartcheck

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.heart.TapHeartRateCardEvent
import com.cyrirel.sleep.analytics.onboarding.OnbLaterEvent
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class HeartCheckAnalytics @Inject constructor(private val analytics: Analytics) {

    fun logHeartRateScreen() {
        // The presenter calls this on a later-button tap; the event carries a fixed step name.
        analytics.logEvent(OnbLaterEvent("onb_heart_rate"))
    }

    fun logMeasureStarted() {
        // Tags the tap with the onboarding source, the same source used when launching the
        // measurement screen.
        analytics.logEvent(TapHeartRateCardEvent(HeartRateSource.ONBOARDING.analyticsName()))
    }


}
