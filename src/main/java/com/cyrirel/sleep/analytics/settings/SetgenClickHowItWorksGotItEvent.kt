/*
 * A single shared setgen_click_how_it_works_got_it event, with second argument setgen_how_it_works
 * and an empty map.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SetgenClickHowItWorksGotItEvent :
    AnalyticsEvent(
        "settings_general",
        "setgen_how_it_works",
        "setgen_click_how_it_works_got_it",
        emptyMap()
    )
