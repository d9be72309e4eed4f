/*
 * Drives the upsell dialog. When the view is created, it logs a view event. On continue, it logs
 * the selection and asks the view to buy the fixed default product. On each SKU emission, it saves
 * settings, logs the purchase, starts a subscription sync and closes the view. All three streams
 * go into the presenter's disposables in bindView.
 */
package com.cyrirel.sleep.presentation.sections.main.upsell

import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.core.feature.SubscriptionSyncAction
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Single
import javax.inject.Inject

class DobivashkaPresenter @Inject constructor(
    private val syncSubscriptionUseCase: SyncSubscriptionAction,
    private val analytics: PurchaseAnalyticsTracker,
    private val subscriptionsRepository: SleepSettingsStore,
    private val updateProfileSubscriptionState: SubscriptionSyncAction
) : BasePresenter<DobivashkaView>() {

    fun bindView(view: DobivashkaView) {
        attachView(view)
        disposables.addAll(
            view.viewCreatedEvents()
                .doOnNext { analytics.logDismiss() }
                .subscribe(),
            view.skuSelections()
                .observeOn(Schedulers.io())
                .flatMapSingle { sku ->
                    subscriptionsRepository.saveSettingsChanges()
                        .andThen(Single.just(sku))
                }
                .observeOn(Schedulers.computation())
                .subscribe { sku ->
                    analytics.logPurchase(sku)
                    // This sync chain is not added to disposables, so detaching does not cancel
                    // it, and close below runs without waiting for it.
                    syncSubscriptionUseCase.invoke()
                        .subscribeOn(Schedulers.io())
                        .andThen(updateProfileSubscriptionState.invoke().subscribeOn(Schedulers.io()))
                        .subscribe(IgnoringCompletableObserver())
                    view.close()
                },
            //continue always starts the purchase of the default lifetime SKU
            view.continueClicks().subscribe {
                analytics.logSkuSelected(defaultSku)
                view.launchPurchase(defaultSku)
            }
        )
    }

    val defaultSku: BoosterProduct.LifetimeBooster.LifetimePromoAt1999
        get() = BoosterProduct.LifetimeBooster.LifetimePromoAt1999
}
