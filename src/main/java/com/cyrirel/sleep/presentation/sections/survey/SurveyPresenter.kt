/*
 * Drives the survey popup by subscribing to the view's three streams on attach. A dismiss event is
 * logged. An ok click loads the subscription state, logs, opens the survey variant for that state
 * and marks the survey as shown. A later click closes the view and raises the skip counter in
 * SurveyPreferences.
 */
package com.cyrirel.sleep.presentation.sections.survey

import com.cyrirel.sleep.common.SurveyPreferences
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class SurveyPresenter @Inject constructor(
    private val getSubscriptionStateUseCase: SubscriptionProductsAction,
    private val surveyPreferences: SurveyPreferences,
    private val analytics: SurveyAnalytics
) : BasePresenter<SurveyView>() {

    override fun attachView(view: SurveyView) {
        super.attachView(view)
        disposables.addAll(
            view.dismissEvents.subscribe { analytics.trackDismissed() },
            view.okClicks.flatMapMaybe {
                // A failed lookup completes empty, so that click opens nothing and logs nothing;
                // flatMapMaybe starts a separate lookup for each click.
                getSubscriptionStateUseCase.execute().toMaybe().onErrorComplete()
            }.observeOn(Schedulers.computation())
                .subscribe {
                    analytics.trackPopupShown()
                    view.openSurvey(SurveyVariantResolver.variantCode(it))
                    surveyPreferences.surveyShown = true
                },
            view.laterClicks.subscribe {
                view.close()
                // Adds one for each later, close or back press that reaches this handler.
                surveyPreferences.skipCount = surveyPreferences.skipCount + 1
            }
        )
    }
}
