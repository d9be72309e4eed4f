/*
 * Builds the write-feedback presenter. Its initial state wraps the ScreenSource given to the
 * module's constructor, which lets the same presenter know which screen opened it. The auth-state
 * use case, analytics and settings store come from the graph.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.injection.factories.GetSettingsSingleUseCase
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.ScreenSource
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackAnalytics
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackPresenter
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackState
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.settings.SettingsStore
import dagger.Module
import dagger.Provides

@Module
class FeedbackMessageModule(private val source: ScreenSource) {

    /**
     * Keeps the generic types in the generated signature exactly as declared, so Dagger's key
     * matching is unaffected by wildcards.
     */
    @Provides
    @JvmSuppressWildcards
    fun provideFeedbackMessagePresenter(
        getAuthStateUseCase: GetSettingsSingleUseCase,
        analytics: WriteFeedbackAnalytics,
        preferences: SettingsStore
    ): WriteFeedbackPresenter {
        // The state starts as WriteFeedbackState(source), so each module instance fixes the source
        // for its presenter.
        return WriteFeedbackPresenter(StateHolder(WriteFeedbackState(source)), getAuthStateUseCase, analytics, preferences)
    }

}
