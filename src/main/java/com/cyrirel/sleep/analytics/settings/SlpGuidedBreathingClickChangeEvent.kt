/*
 * A single shared slp_guided_breathing_click_change event, built with an empty second argument and
 * an empty map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SlpGuidedBreathingClickChangeEvent :
    AnalyticsEvent(
        "settings_general",
        "",
        "slp_guided_breathing_click_change",
        emptyMap()
    )
