/*
 * Onboarding event onb_click_subscription_selection in category onb_subscription_screen, sending
 * the subscription string unchanged under the key "subscription".
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbClickSubscriptionSelectionEvent(
    val subscription: String
) : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_subscription_screen",
    eventName = "onb_click_subscription_selection",
    params = mapOf("subscription" to subscription)
)
