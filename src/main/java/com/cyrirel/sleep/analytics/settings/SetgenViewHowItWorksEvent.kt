/*
 * A single shared setgen_view_how_it_works event, with second argument setgen_how_it_works and an
 * empty map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SetgenViewHowItWorksEvent :
    AnalyticsEvent(
        "settings_general",
        "setgen_how_it_works",
        "setgen_view_how_it_works",
        emptyMap()
    )
