/*
 * Defines a single shared "gen" analytics event whose screen name is empty and whose params map is
 * empty.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

object InAppReviewShowedEvent : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "in_app_review_showed",
    params = mapOf()

)
