/*
 * Defines one shared event for viewing the sleep settings main screen, with no params and screen
 * "setslp_main".
 */
package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SetslpViewMainEvent : AnalyticsEvent(
    categoryName = "settings_sleep",
    eventName = "setslp_view_main",
    screenName = "setslp_main",
    params = emptyMap()
)
