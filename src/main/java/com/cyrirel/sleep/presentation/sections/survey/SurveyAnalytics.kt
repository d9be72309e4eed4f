package com.cyrirel.sleep.presentation.sections.survey

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.survey.ClickGoToSurveyEvent
import com.cyrirel.sleep.analytics.survey.ViewSurveyPopUpEvent
import com.cyrirel.sleep.ui.tracking.params.survey.surveyTriggerName

class SurveyAnalytics(private val analytics: Analytics) {

    fun trackPopupShown() {
        analytics.logEvent(ClickGoToSurveyEvent(surveyTriggerName(SurveySource.POPUP)))
    }

    fun trackDismissed() {
        analytics.logEvent(ViewSurveyPopUpEvent.instance)
    }
}
