/*
 * Builds the "subs_select_in_app" event, passing "subscription_screen" as the second argument and
 * mapping both source and subscription under keys of the same names.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SubsSelectInAppEvent(val source: String, val subscription: String) : AnalyticsEvent(
    "subscription",
    "subscription_screen",
    "subs_select_in_app",
    mapOf("source" to source, "subscription" to subscription)
)
