/*
 * Loads a WdConfig on the io scheduler into a BehaviorSubject, which keeps the latest value for
 * the activity's config stream. On attach it also logs close signals. For each buy click it logs
 * the click, takes the current config and passes it to showDetails.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.remoteconfig.WdConfig
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class GadgetSalePresenter @Inject constructor(
    private val analytics: GadgetSaleAnalytics,
    private val remoteConfigRepository: SleepDataStore
) : BasePresenter<SaleView>() {

    val stateSubject: BehaviorSubject<WdConfig> = BehaviorSubject.create<WdConfig>()
    val config: Observable<WdConfig> = stateSubject.distinctUntilChanged()

    override fun attachView(view: SaleView) {
        super.attachView(view)
        disposables.addAll(remoteConfigRepository
            .getSleepTrends()
            .subscribeOn(Schedulers.io())
            .subscribe(stateSubject::onNext), view.closeClicks()
            .subscribe {
                analytics.logCloseClick()
            }, view.continueClicks()
            .doOnNext {
                analytics.logBuyClick()
            }
            .flatMapMaybe {
                // firstElement gives the held config at once, or waits for the first load if none
                // has arrived yet.
                stateSubject.firstElement()
            }
            .observeOn(Schedulers.computation())
            .subscribe {
                view.showDetails(it)
            })
    }
}
