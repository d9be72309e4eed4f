/*
 * Onboarding event onb_later with an empty category; onbScreen is sent under the key "onb_screen".
 */
package com.cyrirel.sleep.analytics.onboarding

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class OnbLaterEvent(val onbScreen: String) : AnalyticsEvent(
    screenName = "onboarding",
    categoryName = "",
    eventName = "onb_later",
    params = mapOf("onb_screen" to onbScreen)
)
