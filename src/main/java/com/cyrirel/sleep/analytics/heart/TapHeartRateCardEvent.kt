/*
 * Builds an analytics event for the "heart" screen and heart_rate category, carrying only the
 * given source as a param.
 */
package com.cyrirel.sleep.analytics.heart

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class TapHeartRateCardEvent (
    val source: String,
) : AnalyticsEvent(
    screenName = "heart",
    categoryName = "heart_rate",
    eventName = "tap_heart_rate_card",
    params = mapOf(
        "source" to source,
    )
)
