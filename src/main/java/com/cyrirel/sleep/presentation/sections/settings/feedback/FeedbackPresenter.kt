/*
 * Turns each FeedbackAction into a view navigation and an analytics event. It reads the current
 * FeedbackState from the shared StateHolder to choose the message-screen source and to decide
 * whether a submit is saved in settings. View calls are skipped while no view is attached, but the
 * analytics events and the settings write still happen.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback

import com.cyrirel.sleep.presentation.sections.settings.feedback.message.ScreenSource
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.settings.SettingsStore

class FeedbackPresenter(
    private val stateContainer: StateHolder<FeedbackState>,
    private val analytics: FeedbackAnalytics,
    private val preferences: SettingsStore
) : BasePresenter<FeedbackView>() {

    // Tracks the store rating click and remembers it for the smart feedback flow
    private fun markFeedbackGiven() {
        val state = stateContainer.state
        analytics.trackFeedbackCompleted(state)
        if (state is FeedbackState.SmartFeedback) {
            preferences.setFeedbackLeft(true)
        }
    }

    /**
     * Dismiss and Close both only close the view and log nothing. Opened only logs.
     */
    fun onAction(action: FeedbackAction) {

        val state = stateContainer.state

        if (action == FeedbackAction.Rate) {

            view?.showRateApp()
            analytics.trackFeedbackStarted(state)

        } else if (action == FeedbackAction.Feedback) {

            val source: ScreenSource
            // SmartFeedback passes its session count on: for example, SmartFeedback(5) opens the
            // message screen with ScreenSource.SmartFeedback(5). Dismissed uses the fixed FEEDBACK
            // source instead.
            if (state is FeedbackState.SmartFeedback) {
                source = ScreenSource.SmartFeedback(state.sessions)
            } else {
                source = ScreenSource.FeedbackSource.FEEDBACK
            }

            view?.showMessageScreen(source)
            analytics.trackFeedbackSent(state)

        } else if (action == FeedbackAction.Submit) {

            view?.showThanks()
            markFeedbackGiven()

        } else if (action == FeedbackAction.Dismiss) {

            view?.close()

        } else if (action == FeedbackAction.Close) {

            view?.close()

        } else if (action == FeedbackAction.Opened) {
            analytics.trackFeedbackCancelled(stateContainer.state)
        }
    }
}
