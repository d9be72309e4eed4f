/*
 * Singleton main-screen event main_view with an empty category and no parameters.
 */
package com.cyrirel.sleep.analytics.events

import com.cyrirel.sleep.analytics.AnalyticsEvent

object MainViewEvent : AnalyticsEvent(
    screenName = "main",
    categoryName = "",
    eventName = "main_view",
    params = emptyMap()
)
