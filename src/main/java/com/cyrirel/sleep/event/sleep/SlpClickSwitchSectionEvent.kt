/*
 * Builds the "slp_click_switch_section" event and stores the initial and target sections under
 * separate keys of its parameter map.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SlpClickSwitchSectionEvent(
    private val initialSection: String,
    private val targetSection: String
) : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_click_switch_section",
    mapOf("initial_section" to initialSection, "target_section" to targetSection)
)
