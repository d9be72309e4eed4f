/*
 * Builds the feedback presenter around a state holder seeded with the FeedbackState given to the
 * module's constructor, plus injected analytics and settings.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackAnalytics
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackPresenter
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackState
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.settings.SettingsStore
import dagger.Module
import dagger.Provides

@Module
class FeedbackModule(private val source: FeedbackState) {

    @Provides
    fun provideFeedbackPresenter(
        analytics: FeedbackAnalytics,
        preferences: SettingsStore
    ): FeedbackPresenter {
        // The caller's FeedbackState becomes the presenter's starting state, and a fresh holder is
        // made for each request.
        return FeedbackPresenter(
            StateHolder(source),
            analytics,
            preferences
        )
    }

}
