/*
 * Builds a "gen" analytics event whose single param, keyed source, is taken from the constructor
 * argument.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class LocalPushOpenEvent(
    val source: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "local_push_open",
    params = mapOf(
        "source" to source,
    )
)
