/*
 * A single shared profile_click_later event, built with an empty second argument and an empty map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ProfileClickLaterEvent :
    AnalyticsEvent(
        "settings_general",
        "",
        "profile_click_later",
        emptyMap()
    )
