/*
 * Holds one shared, parameterless instance of the "slp_view_breathing_started" event.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SlpViewBreathingStartedEvent : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_view_breathing_started",
    emptyMap()
)
