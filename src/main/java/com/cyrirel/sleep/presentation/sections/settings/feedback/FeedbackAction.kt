/*
 * Closed set of user actions that a feedback screen reports to FeedbackPresenter.onAction.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

sealed class FeedbackAction {
    object Rate : FeedbackAction()
    object Feedback : FeedbackAction()
    object Submit : FeedbackAction()
    object Dismiss : FeedbackAction()
    object Close : FeedbackAction()
    object Opened : FeedbackAction()
}
