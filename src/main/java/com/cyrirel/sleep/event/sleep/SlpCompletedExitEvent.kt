/*
 * Builds the "slp_completed_exit" event, carrying alarm and section strings just as the click-exit
 * event does.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpCompletedExitEvent(
    private val alarm: String,
    private val section: String
) : AnalyticsEvent("sleep", "slp_main", "slp_completed_exit", mapOf("alarm" to alarm, "section" to section))
