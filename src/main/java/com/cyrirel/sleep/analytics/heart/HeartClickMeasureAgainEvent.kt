/*
 * Builds an analytics event for the "heart" screen in the heart_rate category, with the given
 * source as its only param.
 */
package com.cyrirel.sleep.analytics.heart

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class HeartClickMeasureAgainEvent(
    val source: String,
) : AnalyticsEvent(
    screenName = "heart",
    categoryName = "heart_rate",
    eventName = "heart_click_measure_again",
    params = mapOf(
        "source" to source
    )
)
