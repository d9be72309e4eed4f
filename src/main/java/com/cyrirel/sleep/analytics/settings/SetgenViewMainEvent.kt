/*
 * Builds a setgen_view_main event with second argument setgen_main, storing the given source
 * string under the source key.
 */
package com.cyrirel.sleep.analytics.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SetgenViewMainEvent(private val source: String) :
    AnalyticsEvent(
        "settings_general",
        "setgen_main",
        "setgen_view_main",
        mapOf("source" to source)
    )
