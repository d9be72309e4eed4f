/*
 * Builds the "purch_view" subscription analytics event, storing the caller's source string under
 * the "source" key.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class PurchViewEvent(val source: String) : AnalyticsEvent(
    "subscription",
    "",
    "purch_view",
    mapOf("source" to source)
)
