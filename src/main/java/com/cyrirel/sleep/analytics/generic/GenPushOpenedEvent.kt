/*
 * Builds a "gen" analytics event with an empty screen name, whose params map carries the given
 * content and type under keys of the same names.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class GenPushOpenedEvent(
    val content: String,
    val type: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "gen_push_opened",
    params = mapOf(
        "content" to content,
        "type" to type,
    )
)
