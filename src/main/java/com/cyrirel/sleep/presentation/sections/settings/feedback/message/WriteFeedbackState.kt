/*
 * Presenter state: the entry source, plus whether the email app was launched (default false).
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message

data class WriteFeedbackState(
        val source: ScreenSource,
        val messageSent: Boolean = false)
