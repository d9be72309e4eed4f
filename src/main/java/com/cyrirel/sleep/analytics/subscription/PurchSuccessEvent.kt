/*
 * Builds the "purch_success" subscription analytics event, storing the caller's source string
 * under the "source" key.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class PurchSuccessEvent(val source: String) : AnalyticsEvent(
    "subscription",
    "",
    "purch_success",
    mapOf("source" to source)
)
