/*
 * Builds a setgen_click_send_feedback_letter event with second argument setgen_feedback_letter,
 * storing the given source under the source key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenClickSendFeedbackLetterEvent(private val source: String) :
    AnalyticsEvent(
        "settings_general",
        "setgen_feedback_letter",
        "setgen_click_send_feedback_letter",
        mapOf("source" to source)
    )
