/*
 * Builds wake_select_feedback under the wake_feedback label, sending the feedback, source and
 * alarm values as three map entries.
 */
package com.cyrirel.sleep.analytics.wake

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class WakeSelectFeedbackEvent(
    val feedback: String,
    val source: String,
    val alarm: String
) : AnalyticsEvent(
    "wake_up",
    "wake_feedback",
    "wake_select_feedback",
    mapOf("feedback" to feedback, "source" to source, "alarm" to alarm)
)
