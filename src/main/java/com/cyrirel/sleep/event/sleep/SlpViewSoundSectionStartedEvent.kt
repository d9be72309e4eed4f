/*
 * Holds one shared, parameterless instance of the "slp_view_sound_section_started" event.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SlpViewSoundSectionStartedEvent : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_view_sound_section_started",
    emptyMap()
)
