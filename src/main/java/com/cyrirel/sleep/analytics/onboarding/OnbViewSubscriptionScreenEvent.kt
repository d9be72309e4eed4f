/*
 * Singleton onboarding event onb_view_subscription_screen in category onb_subscription_screen,
 * carrying no parameters at all.
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

object OnbViewSubscriptionScreenEvent : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "onb_subscription_screen",
    eventName = "onb_view_subscription_screen",
    params = emptyMap()
)
