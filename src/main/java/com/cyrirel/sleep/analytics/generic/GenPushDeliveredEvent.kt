/*
 * Builds a "gen" analytics event whose only two params are the content and type strings passed in.
 * Both are fixed into the map when the instance is created.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class GenPushDeliveredEvent(
    val content: String,
    val type: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "gen_push_delivered",
    params = mapOf(
        "content" to content,
        "type" to type,
    )
)
