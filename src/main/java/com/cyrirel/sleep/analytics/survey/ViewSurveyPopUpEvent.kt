/*
 * Singleton "view_survey_pop_up" survey event; it takes no data, so its map is empty.
 */
package com.cyrirel.sleep.analytics.survey

import com.cyrirel.sleep.analytics.AnalyticsEvent

object ViewSurveyPopUpEvent : AnalyticsEvent(
    "survey",
    "",
    "view_survey_pop_up",
    emptyMap()
)
