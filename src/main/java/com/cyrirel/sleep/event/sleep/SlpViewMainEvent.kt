/*
 * Builds the "slp_view_main" event, with the given alarm string as its only parameter.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpViewMainEvent(
    private val alarm: String
) : AnalyticsEvent("sleep", "slp_main", "slp_view_main", mapOf("alarm" to alarm))
