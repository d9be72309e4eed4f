/*
 * Builds the "subs_view_in_app" event with "subscription_screen" as the second argument and only
 * source in its map.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SubsViewInAppEvent(val source: String) : AnalyticsEvent(
    "subscription",
    "subscription_screen",
    "subs_view_in_app",
    mapOf("source" to source)
)
