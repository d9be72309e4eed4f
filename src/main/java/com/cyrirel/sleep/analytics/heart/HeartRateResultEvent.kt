/*
 * Builds a "heart" screen event in the heart_rate category whose params map holds the source, time
 * and result strings under matching keys. The strings go into the map as given, without
 * conversion.
 */
package com.cyrirel.sleep.analytics.heart

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class HeartRateResultEvent(
    val source: String,
    val time: String,
    val result: String
) : AnalyticsEvent(
    screenName = "heart",
    categoryName = "heart_rate",
    eventName = "heart_rate_result",
    params = mapOf(
        "source" to source,
        "time" to time,
        "result" to result
    )
)
