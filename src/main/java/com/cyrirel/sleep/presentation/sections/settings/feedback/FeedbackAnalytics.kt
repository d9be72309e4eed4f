package com.cyrirel.sleep.presentation.sections.settings.feedback

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.settings.SetgenClickNegativeFeedbackEvent
import com.cyrirel.sleep.analytics.settings.SetgenClickPositiveFeedbackEvent
import com.cyrirel.sleep.analytics.settings.SetgenClickRateInStoreEvent
import com.cyrirel.sleep.analytics.settings.SetgenViewPreliminaryFeedbackEvent
import com.cyrirel.sleep.ui.common.analytics.mapping.feedbackSourceName

class FeedbackAnalytics(private val analytics: Analytics) {

    fun trackFeedbackStarted(source: FeedbackState) {
        analytics.logEvent(SetgenClickPositiveFeedbackEvent(source.feedbackSourceName()))
    }

    fun trackFeedbackSent(source: FeedbackState) {
        analytics.logEvent(SetgenClickNegativeFeedbackEvent(source.feedbackSourceName()))
    }

    fun trackFeedbackCancelled(source: FeedbackState) {
        analytics.logEvent(SetgenViewPreliminaryFeedbackEvent(source.feedbackSourceName()))
    }

    fun trackFeedbackCompleted(source: FeedbackState) {
        analytics.logEvent(SetgenClickRateInStoreEvent(source.feedbackSourceName()))
    }
}
