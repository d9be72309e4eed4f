/*
 * Onboarding event onb_select_subscription in category onb_subscription_screen; the subscription
 * string is sent unchanged as "subscription".
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbSelectSubscriptionEvent(val subscription: String) : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_subscription_screen",
    eventName = "onb_select_subscription",
    params = mapOf("subscription" to subscription)
)
