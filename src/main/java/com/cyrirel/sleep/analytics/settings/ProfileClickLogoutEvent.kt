/*
 * A single shared profile_click_logout event, built with an empty second argument and an empty
 * map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ProfileClickLogoutEvent :
    AnalyticsEvent(
        "settings_general",
        "",
        "profile_click_logout",
        emptyMap()
    )
