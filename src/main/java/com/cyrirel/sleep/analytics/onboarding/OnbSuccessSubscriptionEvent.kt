/*
 * Onboarding event onb_success_subscription in category onb_subscription_screen, passing the
 * subscription string unchanged as "subscription".
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbSuccessSubscriptionEvent(val subscription: String) : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_subscription_screen",
    eventName = "onb_success_subscription",
    params = mapOf("subscription" to subscription)
)
