/*
 * Builds a "gen" analytics event whose params map holds the three constructor strings under the
 * keys media_source, campaign and adset. The keys are snake_case, while the fields are camelCase.
 * The screen name is empty.
 */
package com.cyrirel.sleep.analytics.generic

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class GenCompleteUserRegistrationEvent(
    val mediaSource: String,
    val campaign: String,
    val adset: String,
) : AnalyticsEvent(
    screenName = "",
    categoryName = "gen",
    eventName = "gen_complete_user_registration",
    params = mapOf(
        "media_source" to mediaSource,
        "campaign" to campaign,
        "adset" to adset,
    )
)
