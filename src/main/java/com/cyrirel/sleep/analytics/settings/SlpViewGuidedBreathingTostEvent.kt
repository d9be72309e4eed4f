/*
 * A single shared slp_view_guided_breathing_tost event, built with an empty second argument and an
 * empty map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SlpViewGuidedBreathingTostEvent :
    AnalyticsEvent(
        "settings_general",
        "",
        "slp_view_guided_breathing_tost",
        emptyMap()
    )
