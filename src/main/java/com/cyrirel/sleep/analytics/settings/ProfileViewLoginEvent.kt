/*
 * Builds a profile_view_login event whose map stores the given source string under the source key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ProfileViewLoginEvent(private val source: String) :
    AnalyticsEvent(
        "settings_general",
        "",
        "profile_view_login",
        mapOf("source" to source)
    )
