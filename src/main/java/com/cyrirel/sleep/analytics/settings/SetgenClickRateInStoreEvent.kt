/*
 * Builds a setgen_click_rate_in_store event with second argument setgen_positive_feedback_screen,
 * storing the given source under the source key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenClickRateInStoreEvent(private val source: String) :
    AnalyticsEvent(
        "settings_general",
        "setgen_positive_feedback_screen",
        "setgen_click_rate_in_store",
        mapOf("source" to source)
    )
