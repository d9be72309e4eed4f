/*
 * Builds the "voice_tracking_on" analytics event and records the caller's settings source under
 * the "settings_source" key.
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class VoiceTrackingOnEvent(
    private val settingsSource: String
) : AnalyticsEvent("settings_sleep", "setslp_main", "voice_tracking_on", mapOf("settings_source" to settingsSource))
