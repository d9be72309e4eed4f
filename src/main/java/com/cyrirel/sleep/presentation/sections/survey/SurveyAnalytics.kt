/*
 * Wraps Analytics for the survey popup: one call logs a go-to-survey click tagged with the popup
 * source's analytics name, and the other logs the popup view event.
 */
package com.cyrirel.sleep.presentation.sections.survey

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.survey.ClickGoToSurveyEvent
import com.cyrirel.sleep.analytics.survey.ViewSurveyPopUpEvent
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class SurveyAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackPopupShown() {
        analytics.logEvent(ClickGoToSurveyEvent(SurveySource.POPUP.analyticsName()))
    }

    fun trackDismissed() {
        analytics.logEvent(ViewSurveyPopUpEvent)
    }
}
