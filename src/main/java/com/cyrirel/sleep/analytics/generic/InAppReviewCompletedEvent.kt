/*
 * Defines one shared analytics event in the "gen" category, with no screen name and no parameters.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object InAppReviewCompletedEvent : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "in_app_review_completed",
    params = mapOf()

)
