/*
 * Manages one interstitial ad for a placement. It loads the ad through the AdMediator using
 * network parameters read from the remote config store, caches it, and shows it on an Activity.
 * loadAd reuses a ready cached ad; otherwise it destroys the cache and starts a load whose success
 * replaces it. showAd displays the ready ad and reports whether it did. A listener added at
 * construction to the mediator's AdMob interstitial loader marks the cached ad as shown, since
 * showAd sets no flag itself for AdMob.
 */
package com.cyrirel.sleep.ads.interstitial.provider

import android.app.Activity
import com.cyrirel.sleep.ads.analytics.AdAnalyticsLogger
import com.cyrirel.sleep.ads.interstitial.cache.AdMediator
import com.cyrirel.sleep.ads.interstitial.cache.AdRequest
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ads.analytics.AdFunctions
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.FullScreenContentCallback
import io.reactivex.Single
import timber.log.Timber

open class InterstitialAdManager(
    private val placement: Placement,
    private val adMediator: AdMediator,
    private val adsAnalytics: AdAnalyticsLogger,
    private val remoteConfigRepository: SleepDataStore
) {
    private var cachedAd: LoadedAd? = null

    init {
        adMediator
            .interstitialAdMobLoader
            .getListeners()
            .add(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    cachedAd?.wasShown = true
                }
            })
    }

    fun getReadyAd(): LoadedAd? {
        // Null when nothing is cached or when the cached ad is not loaded or fails isValid.
        return cachedAd?.takeIf { it.isLoaded && it.isValid() }
    }

    fun getAdMediator(): AdMediator {
        return adMediator
    }

    fun loadAd(): Single<LoadedAd> {
        val cachedAd = getReadyAd()
        return if (cachedAd != null) {
            Single.just(cachedAd)
        } else {
            // Runs when loadAd is called, not on subscription, so a non-ready ad is destroyed even
            // if the returned Single is never subscribed.
            destroy()
            Timber.d("load $placement")
            remoteConfigRepository.getSleepNotes()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap { config ->
                    val params = config.placementsV2.first { it.placement == placement }
                        .networkParams
                        .map(AdFunctions.identityFunction)
                    Timber.d("createLoadSingle params = $params")
                    getAdMediator().loadAds(AdRequest(params))
                }
                .doOnSuccess { ad ->
                    destroy()
                    Timber.d("ad loaded ${ad.network}\nplacement=${placement.name}")
                    this.cachedAd = ad
                }
                .doOnError(InterstitialErrorLogger)
        }
    }

    fun showAd(activity: Activity): Boolean {
        adsAnalytics.logEvent("interstitial")
        Timber.d("show $placement}")
        var result = false
        val ad = getReadyAd()
        if (ad != null) {
            // Any network other than Facebook or AdMob throws IllegalArgumentException; when no ad
            // is ready, the method returns false without showing anything.
            when (ad.network) {
                is FacebookNetwork -> {
                    val interstitial = ad.ad as InterstitialAd
                    result = interstitial.show()
                    // Facebook show reports success, so wasShown is set only when it returns true.
                    if (result) {
                        ad.wasShown = true
                    }
                }
                is AdMobNetwork -> {
                    // AdMob show returns nothing, so true is reported at once; the loader listener
                    // registered in init sets wasShown when content actually appears.
                    result = true
                    val interstitial = ad.ad as com.google.android.gms.ads.interstitial.InterstitialAd
                    interstitial.show(activity)
                }
                else -> throw IllegalArgumentException()
            }
        }
        return result
    }

    /**
     * Does nothing beyond logging when no ad is cached.
     */
    fun destroy() {
        Timber.d("destroy $placement")
        cachedAd?.destroy()
        cachedAd = null
    }
}
