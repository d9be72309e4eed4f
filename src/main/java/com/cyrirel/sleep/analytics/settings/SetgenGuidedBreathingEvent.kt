/*
 * Builds a setgen_guided_breathing event with an empty second argument, whose map stores the given
 * guide and source under same-named keys.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenGuidedBreathingEvent(
    private val guide: String,
    private val source: String
) : AnalyticsEvent(
    "settings_general",
    "",
    "setgen_guided_breathing",
    mapOf(
        "guide" to guide,
        "source" to source
    )
)
