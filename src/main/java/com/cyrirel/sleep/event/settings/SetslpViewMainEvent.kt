package com.cyrirel.sleep.event.settings

import com.cyrirel.sleep.analytics.AnalyticsEvent

object SetslpViewMainEvent : AnalyticsEvent(
    screen = "settings_sleep",
    name = "setslp_view_main",
    popup = "setslp_main",
    parameters = emptyMap()
)
