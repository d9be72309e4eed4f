/*
 * Builds the "purch_click" subscription analytics event, storing the caller's source string under
 * the "source" key.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class PurchClickEvent(val source: String) : AnalyticsEvent(
    "subscription",
    "",
    "purch_click",
    mapOf("source" to source)
)
