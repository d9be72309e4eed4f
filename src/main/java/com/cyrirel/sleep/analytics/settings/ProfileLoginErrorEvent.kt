/*
 * Builds a profile_login_error event whose map stores the given error type under the error_type
 * key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ProfileLoginErrorEvent(private val errorType: String) : AnalyticsEvent(
    "settings_general",
    "",
    "profile_login_error",
    mapOf("error_type" to errorType)
)
