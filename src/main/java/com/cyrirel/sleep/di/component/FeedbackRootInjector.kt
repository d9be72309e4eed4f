/*
 * Dagger subcomponent that injects FeedbackRootActivity, taking feedback bindings from
 * FeedbackModule and the rest from its parent graph.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.FeedbackModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackRootActivity

@Subcomponent(modules = [FeedbackModule::class])
interface FeedbackRootInjector {
    fun injectFeedbackRoot(target: FeedbackRootActivity)
}
