/*
 * Drives the feedback message screen using the state kept in StateHolder. sendFeedback logs the
 * tap, runs GetSettingsSingleUseCase and, on success, opens the email client and marks the message
 * sent. The observer is an IgnoringSingleObserver. notifyIfSent reads the sent flag later, when
 * the screen resumes, and shows the thanks screen.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message

import com.cyrirel.sleep.injection.factories.GetSettingsSingleUseCase
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import javax.inject.Inject

class WriteFeedbackPresenter @Inject
constructor(private val stateContainer: StateHolder<WriteFeedbackState>,
            private val getAuthStateUseCase: GetSettingsSingleUseCase,
            private val analytics: WriteFeedbackAnalytics,
            private val preferences: SettingsStore) : BasePresenter<WriteFeedbackView>() {

    fun sendFeedback() {
        // Logged on every tap, before the auth lookup, so it counts even when the lookup does not
        // succeed.
        analytics.trackFeedbackOpened(stateContainer.state.source)
        getAuthStateUseCase
                .execute()
                .doOnSuccess {
                    // view?. skips opening the email app if the screen was detached before the
                    // Single emitted; markMessageSent still runs.
                    view?.openEmailClient(it)
                    markMessageSent()
                }
                .subscribe(IgnoringSingleObserver())
    }

    private fun markMessageSent() {
        // copy keeps the source and replaces the whole state with one where messageSent is true.
        stateContainer.state = stateContainer.state.copy(
                messageSent = true
        )
        // Feedback sent from the rating flows also completes the rate prompt.
        when ( stateContainer.state.source){
            is ScreenSource.SmartFeedback -> preferences.setFeedbackLeft(true)
            is ScreenSource.RatingSource -> preferences.setFeedbackLeft(true)
            else -> Unit
        }
    }

    fun notifyIfSent() {
        // E.g. after send succeeds and the user returns from the email app, the flag is true and
        // the thanks screen opens.
        if (stateContainer.state.messageSent) {
            view?.showThanks()
        }
    }

}
