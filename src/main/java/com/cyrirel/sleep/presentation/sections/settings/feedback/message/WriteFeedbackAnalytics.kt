/*
 * Logs the send-feedback event, tagged with the screen source's analyticsName value.
 * WriteFeedbackPresenter calls it on every send tap.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.settings.SetgenClickSendFeedbackLetterEvent
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class WriteFeedbackAnalytics @Inject
constructor(private val analytics: Analytics) {

    fun trackFeedbackOpened(screenSource: ScreenSource) {
        analytics.logEvent(SetgenClickSendFeedbackLetterEvent(screenSource.analyticsName()))
    }
}
