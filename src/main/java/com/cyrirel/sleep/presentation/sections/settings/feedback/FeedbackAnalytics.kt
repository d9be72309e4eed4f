/*
 * Maps each feedback step to one analytics event, tagging each event with the current
 * FeedbackState's analyticsName() as its source.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.settings.SetgenClickNegativeFeedbackEvent
import com.cyrirel.sleep.analytics.settings.SetgenClickPositiveFeedbackEvent
import com.cyrirel.sleep.analytics.settings.SetgenClickRateInStoreEvent
import com.cyrirel.sleep.analytics.settings.SetgenViewPreliminaryFeedbackEvent
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class FeedbackAnalytics @Inject constructor(private val analytics: Analytics) {

    /**
     * Logs SetgenClickPositiveFeedbackEvent and is called on Rate.
     */
    fun trackFeedbackStarted(source: FeedbackState) {
        analytics.logEvent(SetgenClickPositiveFeedbackEvent(source.analyticsName()))
    }

    /**
     * Logs SetgenClickNegativeFeedbackEvent and is called on Feedback.
     */
    fun trackFeedbackSent(source: FeedbackState) {
        analytics.logEvent(SetgenClickNegativeFeedbackEvent(source.analyticsName()))
    }

    /**
     * Logs SetgenViewPreliminaryFeedbackEvent and is called on Opened, when the prompt first
     * appears.
     */
    fun trackFeedbackCancelled(source: FeedbackState) {
        analytics.logEvent(SetgenViewPreliminaryFeedbackEvent(source.analyticsName()))
    }

    /**
     * Logs SetgenClickRateInStoreEvent and is reached on Submit through markFeedbackGiven.
     */
    fun trackFeedbackCompleted(source: FeedbackState) {
        analytics.logEvent(SetgenClickRateInStoreEvent(source.analyticsName()))
    }
}
