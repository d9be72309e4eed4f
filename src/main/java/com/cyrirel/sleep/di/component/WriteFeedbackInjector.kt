/*
 * Subcomponent that injects WriteFeedbackActivity with the FeedbackMessageModule instance passed
 * through AppComponent.getWriteFeedbackInjector.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.FeedbackMessageModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackActivity

@Subcomponent(modules = [FeedbackMessageModule::class])
interface WriteFeedbackInjector {

    fun inject(activity: WriteFeedbackActivity)
}
