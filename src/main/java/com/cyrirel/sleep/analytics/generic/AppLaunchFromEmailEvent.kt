/*
 * Defines one shared analytics event in the "gen" category, with an empty screen name and no
 * parameters.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object AppLaunchFromEmailEvent : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "app_launch_from_email",
    params = mapOf()

)
