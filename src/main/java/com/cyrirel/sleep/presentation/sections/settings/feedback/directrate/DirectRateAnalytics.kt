/*
 * Wraps the injected Analytics with one method per rate-prompt event, so the presenter logs the
 * shown event and the leave-feedback click without building event objects itself.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.directrate

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.ClickLeaveFeedbackEvent
import com.cyrirel.sleep.analytics.generic.ViewFeedbackPopUpEvent
import javax.inject.Inject

class DirectRateAnalytics @Inject
constructor(private val analytics: Analytics){

    fun trackLeaveFeedbackClicked() {
        analytics.logEvent(ClickLeaveFeedbackEvent)
    }

    fun trackRateShown() {
        analytics.logEvent(ViewFeedbackPopUpEvent)
    }
}
