/*
 * Wires the rate prompt's streams when the view attaches. The creation signal logs the shown
 * event. OK records that feedback was left, logs the click and finishes with the animation. The
 * first later or close press increments the stored skip count and closes. All subscriptions are
 * added to the base presenter's disposables.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.directrate

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.util.common.settings.SettingsStore
import io.reactivex.functions.Consumer
import javax.inject.Inject

class DirectRatePresenter @Inject
constructor(private val preferences: SettingsStore,
            private val analytics: DirectRateAnalytics) : BasePresenter<DirectRateView>() {

    override fun attachView(mvpView: DirectRateView) {
        super.attachView(mvpView)
        disposables.addAll(
                mvpView.onCreated().subscribe({
                    analytics.trackRateShown()
                }, IgnoreErrors),
                mvpView.okClicks()
                        .subscribe {
                            preferences.setFeedbackLeft(true)
                            analytics.trackLeaveFeedbackClicked()
                            mvpView.finishWithAnimation()
                        },
                mvpView.laterClicks()
                        .mergeWith(mvpView.closeClicks())
                        .take(1)
                        .subscribe {
                            // This is a read-modify-write on the stored value, so each accepted
                            // press adds exactly one.
                            preferences.directRateSkipCount =
                                    preferences.directRateSkipCount + 1
                            mvpView.close()
                        }
        )
    }


    // Used as the error handler of the creation Single, so a failure there is swallowed instead of
    // going unhandled.
    private object IgnoreErrors : Consumer<Throwable> {

        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {

        }
    }
}
