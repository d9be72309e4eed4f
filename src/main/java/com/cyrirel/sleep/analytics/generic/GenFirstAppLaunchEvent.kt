/*
 * Defines one shared analytics event for the "gen" category, carrying no screen name and no
 * parameters.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object GenFirstAppLaunchEvent : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "gen_first_app_launch",
    params = mapOf()

)
