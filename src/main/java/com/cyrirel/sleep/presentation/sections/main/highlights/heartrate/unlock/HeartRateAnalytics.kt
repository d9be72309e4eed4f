/*
 * Sends analytics events for the heart-rate feature. logStart records a PurchViewEvent and logStop
 * records a ViewAdClickEvent, both tagged with the same fixed event name.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchViewEvent
import com.cyrirel.sleep.analytics.subscription.ViewAdClickEvent
import javax.inject.Inject

class HeartRateAnalytics @Inject constructor(private val analytics: Analytics) {

    private val eventName = "heart_rate"

    fun logStart() {
        analytics.logEvent(PurchViewEvent(eventName))
    }

    fun logStop() {
        analytics.logEvent(ViewAdClickEvent(eventName))
    }

}
