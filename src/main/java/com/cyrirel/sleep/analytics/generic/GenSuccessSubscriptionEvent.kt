/*
 * Builds a "gen" analytics event with an empty screen name, whose params map holds the
 * subscription and source strings under keys of the same names. Each pair of values needs its own
 * instance.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class GenSuccessSubscriptionEvent(
    val subscription: String,
    val source: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "gen_success_subscription",
    params = mapOf(
        "subscription" to subscription,
        "source" to source,
    )
)
