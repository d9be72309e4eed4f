/*
 * Builds the "slp_app_killed" event and records the given section under the "section" key.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpAppKilledEvent(
    private val section: String
) : AnalyticsEvent("sleep", "slp_main", "slp_app_killed", mapOf("section" to section))
