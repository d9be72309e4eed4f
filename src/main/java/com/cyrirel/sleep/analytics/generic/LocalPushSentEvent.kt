/*
 * Builds a "gen" analytics event with an empty screen name, carrying only the given source string
 * as its param.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class LocalPushSentEvent(
    val source: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "local_push_sent",
    params = mapOf(
        "source" to source,
    )
)
