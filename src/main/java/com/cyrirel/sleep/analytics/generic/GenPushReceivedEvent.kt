/*
 * Builds a "gen" analytics event whose params map is filled once, at construction, from the
 * content and type arguments under matching keys.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class GenPushReceivedEvent(
    val content: String,
    val type: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "gen_push_received",
    params = mapOf(
        "content" to content,
        "type" to type,
    )
)
