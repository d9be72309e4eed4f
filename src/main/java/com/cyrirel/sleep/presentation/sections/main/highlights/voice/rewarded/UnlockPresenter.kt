/*
 * Connects the unlock dialog's streams to analytics, ad loading and the subscription check.
 * Showing the dialog preloads an ad. A temp-unlock click shows a ready ad or waits up to five
 * seconds for one, and closes the dialog on failure. A subscription result unlocks and closes only
 * when the stored state has a purchase.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded

import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Inject

class UnlockPresenter @Inject constructor(
    private val subscriptionsRepository: SleepSettingsStore,
    private val analytics: VoiceRewardedAnalytics,
    @Named("VoiceTab")
    private val adLoader: CachedAdManager
) : BasePresenter<UnlockView>() {

    override fun attachView(view: UnlockView) {
        super.attachView(view)
        disposables.addAll(view.watchAdClicks()
            .subscribe {
                analytics.trackShown()
                // The result is ignored; the call only starts a load, so a later click may find an
                // ad ready.
                adLoader.loadOrGetAd()
                    .subscribe(IgnoringSingleObserver())
            },
            view.tempUnlockClicks()
                .doOnNext {
                    analytics.trackClick()
                }
                .flatMapSingle {
                    // A cached ad is used at once, with no spinner and no timeout; only the
                    // loading path shows progress. For example, a load that takes six seconds
                    // fails with a timeout, and ErrorConsumer closes the dialog.
                    val ready = adLoader.getReadyAd()
                    ready?.let { Single.just(it) } ?: adLoader.loadOrGetAd()
                        .timeout(5, TimeUnit.SECONDS, Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        .doOnSubscribe { view.showLoading(true) }
                        .doFinally { view.showLoading(false) }
                }
                .observeOn(Schedulers.computation())
                .subscribe(
                    AdShownConsumer(view),
                    ErrorConsumer(view)
                ),
            view.subscriptionResults()
                .observeOn(Schedulers.io())
                .flatMapSingle {
                    subscriptionsRepository.getSettings()
                }
                .filter(AvailablePredicate.AVAILABLE)
                .observeOn(Schedulers.computation())
                .subscribe(SuccessConsumer(view))
        )
    }

    class AvailablePredicate : Predicate<SubscriptionState> {
        override fun test(t: SubscriptionState): Boolean {
            return t.hasPurchasablePurchase()
        }

        companion object {
            val AVAILABLE = AvailablePredicate()
        }
    }

    class SuccessConsumer(private val view: UnlockView) : Consumer<SubscriptionState> {
        override fun accept(t: SubscriptionState) {
            view.onUnlock()
            view.close()
        }
    }

    class AdShownConsumer(private val view: UnlockView) : Consumer<LoadedAd> {
        override fun accept(ad: LoadedAd) {
            view.showAd(ad)
        }
    }

    /**
     * Reports not-now, closes and logs; since flatMapSingle passes the error downstream, the click
     * stream also ends here.
     */
    class ErrorConsumer(private val view: UnlockView) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            view.onNotNow()
            view.close()
            timber.log.Timber.e(throwable)
        }
    }
}
