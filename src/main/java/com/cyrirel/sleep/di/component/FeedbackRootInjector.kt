package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackRootActivity

interface FeedbackRootInjector {
    fun injectFeedbackRoot(target: FeedbackRootActivity)
}
