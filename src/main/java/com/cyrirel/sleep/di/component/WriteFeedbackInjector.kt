package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.settings.feedback.message.WriteFeedbackActivity

interface WriteFeedbackInjector {

    fun inject(activity: WriteFeedbackActivity)
}
