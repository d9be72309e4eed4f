/*
 * Holds one shared, parameterless instance of the "slp_completed_sound_section" event.
 */
package com.cyrirel.sleep.event.sleep

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SlpCompletedSoundSectionEvent : AnalyticsEvent(
    "sleep",
    "slp_main",
    "slp_completed_sound_section",
    emptyMap()
)
