package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.unlock

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Inject

class UnlockPresenter @Inject constructor(
    private val subscriptionsRepository: SleepSettingsStore,
    private val analytics: HeartRateAnalytics,
    @Named("HeartRateCard")
    private val adLoader: CachedAdManager
) : BasePresenter<UnlockView>() {

    fun bindView(view: UnlockView) {
        super.attachView(view)
        disposables.addAll(view.observeShown()
            .subscribe {
                analytics.logStart()
                adLoader.loadOrGetAd()
                    .subscribe(IgnoringSingleObserver())
            },
            view.observeTempUnlockClicks()
                .doOnNext {
                    analytics.logStop()
                }
                .flatMapSingle {
                    val ready = adLoader.getReadyAd()
                    ready?.let { Single.just(it) } ?: adLoader.loadOrGetAd()
                        .timeout(5, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(Schedulers.mainThread())
                        .doOnSubscribe { view.setLoadingVisible(true) }
                        .doFinally { view.setLoadingVisible(false) }
                }
                .observeOn(Schedulers.mainThread())
                .subscribe(
                    { ad -> view.showAd(ad) },
                    { throwable -> timber.log.Timber.e(throwable) }
                ),
            view.observeSubscriptionResults()
                .observeOn(Schedulers.io())
                .flatMapSingle {
                    subscriptionsRepository.getSettings()
                }
                .filter { it.hasPurchasablePurchase() }
                .observeOn(Schedulers.mainThread())
                .subscribe { view.closeAfterUnlock() }
        )
    }
}
