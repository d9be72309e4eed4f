package com.cyrirel.sleep.presentation.ads.mediation.nativeads

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.ads.analytics.AdAnalyticsLogger
import com.cyrirel.sleep.ads.interstitial.cache.AdMediator
import com.cyrirel.sleep.ads.interstitial.cache.AdRequest
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdView
import io.reactivex.disposables.Disposable
import timber.log.Timber

class NativeAdLoader(
    private val placement: Placement,
    private val adMediator: AdMediator,
    private val adsAnalytics: AdAnalyticsLogger,
    private val remoteConfigRepository: SleepDataStore
) : LifecycleObserver {

    private var loadedAd: LoadedAd? = null
    private var disposable: Disposable? = null

    // Loads the first ad of this placement's networks and shows it in the container.
    fun loadAd(container: ViewGroup) {
        disposable?.dispose()
        adsAnalytics.logEvent("native")
        disposable = remoteConfigRepository.getSleepNotes()
            .subscribeOn(Schedulers.io())
            .flatMap { config ->
                val params = config.placementsV2.first { it.placement == placement }.networkParams
                adMediator.loadAds(AdRequest(params))
            }
            .observeOn(Schedulers.ui())
            .subscribe({ ad ->
                releaseAd()
                loadedAd = ad
                showAd(ad, container)
            }, { Timber.e(it) })
    }

    private fun showAd(ad: LoadedAd, container: ViewGroup) {
        container.removeAllViews()
        if (ad.network == FacebookNetwork) {
            container.addView(NativeAdView.render(container.context, ad.ad as NativeAd))
        } else {
            Timber.d("no view for native ad of ${ad.network}")
        }
    }

    private fun releaseAd() {
        loadedAd?.destroy()
        loadedAd = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        disposable?.dispose()
        releaseAd()
    }
}
