/*
 * Defines the main-screen alarm_view_main event; quantity and onCount are sent as strings under
 * "quantity" and "on_count".
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class AlarmViewMainEvent(
    val quantity: String,
    val onCount: String
) : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "alarm_view_main",
    params = mapOf("quantity" to quantity, "on_count" to onCount)
)
