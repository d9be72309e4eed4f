/*
 * Builds the "subscribe_firebase" subscription event, passing its value string on under the
 * "value" map key.
 */
package com.cyrirel.sleep.analytics.subscription

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class SubscribeFirebaseEvent(
    val value: String
) : AnalyticsEvent("subscription", "", "subscribe_firebase", mapOf("value" to value))
