/*
 * Builds the "slp_click_exit" event, with the alarm and section strings as its two parameters.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpClickExitEvent(
    private val alarm: String,
    private val section: String
) : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_click_exit",
    mapOf("alarm" to alarm, "section" to section)
)
