/*
 * Builds the "view_ad_click" subscription event, storing the caller's source string under the
 * "source" key.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ViewAdClickEvent(
    val source: String
) : AnalyticsEvent(
    "subscription",
    "",
    "view_ad_click",
    mapOf("source" to source)
)
