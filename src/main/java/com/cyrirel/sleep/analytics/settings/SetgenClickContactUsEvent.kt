/*
 * A single shared setgen_click_contact_us event, with second argument setgen_main and an empty
 * map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SetgenClickContactUsEvent :
    AnalyticsEvent(
        "settings_general",
        "setgen_main",
        "setgen_click_contact_us",
        emptyMap()
    )
