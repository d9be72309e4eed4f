/*
 * Builds a setgen_click_positive_feedback event with second argument
 * setgen_preliminary_feedback_screen, storing the given source under the source key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenClickPositiveFeedbackEvent(private val source: String) :
    AnalyticsEvent(
        "settings_general",
        "setgen_preliminary_feedback_screen",
        "setgen_click_positive_feedback",
        mapOf("source" to source)
    )
