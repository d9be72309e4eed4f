/*
 * Builds a setgen_view_preliminary_feedback event with second argument
 * setgen_preliminary_feedback_screen, storing the given source string under the source key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenViewPreliminaryFeedbackEvent(private val source: String) :
    AnalyticsEvent(
        "settings_general",
        "setgen_preliminary_feedback_screen",
        "setgen_view_preliminary_feedback",
        mapOf("source" to source)
    )
