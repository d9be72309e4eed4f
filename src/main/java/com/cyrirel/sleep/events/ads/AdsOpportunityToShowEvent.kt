/*
 * Reports a chance to show an ad with only placement and type; unlike the view and click events,
 * it sends no network key.
 */
package com.cyrirel.sleep.events.ads

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class AdsOpportunityToShowEvent(
    private val placement: String,
    private val type: String,
    )
: AnalyticsEvent(
    categoryName = "ads",
    screenName = "",
    eventName = "ads_opportunity_to_show",
    params = mapOf(
        "placement" to placement,
        "type" to type,
    )
)
