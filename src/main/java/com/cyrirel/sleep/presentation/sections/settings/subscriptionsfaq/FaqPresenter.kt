/*
 * Loads the subscription state once on start and again on each refresh, then hands the result to
 * the attached FaqView.
 */
package com.cyrirel.sleep.presentation.sections.settings.subscriptionsfaq

import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class FaqPresenter @Inject constructor(
        private val getSubscriptionStateUseCase: SubscriptionProductsAction
) : BasePresenter<FaqView>() {

    fun start() {
        loadSubscriptionState()
    }

    private fun loadSubscriptionState() {
        getSubscriptionStateUseCase.execute()
                .doOnSuccess {
                    // The safe call drops the result if no view is attached when the load
                    // succeeds.
                    view?.showSubscriptionState(it)
                }
                .subscribe(IgnoringSingleObserver())
    }

    fun refresh() {
        loadSubscriptionState()
    }
}
