/*
 * Wraps each ad callback's type and network strings, plus the placement fixed at construction, in
 * one event object and passes it to the analytics instance.
 */
package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.events.ads.AdsClickOnAdEvent
import com.cyrirel.sleep.events.ads.AdsOpportunityToShowEvent
import com.cyrirel.sleep.events.ads.AdsViewAdEvent

class AdAnalyticsLogger(private val analytics: Analytics, private val placement: String) {

    fun logClick(type: String, network: String) {
        analytics.logEvent(AdsClickOnAdEvent(placement, type, network))
    }

    fun logImpression(type: String, network: String) {
        analytics.logEvent(AdsViewAdEvent(placement, type, network))
    }

    /**
     * Unlike the click and impression methods, this records an opportunity to show, which takes no
     * network argument.
     */
    fun logEvent(type: String) {
        analytics.logEvent(AdsOpportunityToShowEvent(placement, type))
    }

}
