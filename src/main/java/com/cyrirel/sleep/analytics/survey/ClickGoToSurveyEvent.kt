/*
 * Builds the "click_go_to_survey" event in the "survey" group, storing source under the "source"
 * key.
 */
package com.cyrirel.sleep.analytics.survey

import com.cyrirel.sleep.analytics.AnalyticsEvent

data class ClickGoToSurveyEvent(val source: String) : AnalyticsEvent(
    "survey",
    "",
    "click_go_to_survey",
    mapOf("source" to source)
)
