/*
 * Builds a profile_click_login event whose map stores the given source and method strings under
 * same-named keys.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ProfileClickLoginEvent(
    private val source: String,
    private val method: String
) : AnalyticsEvent(
    "settings_general",
    "",
    "profile_click_login",
    mapOf(
        "source" to source,
        "method" to method
    )
)
