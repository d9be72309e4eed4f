/*
 * Keeps at most one loaded ad for a single placement and hands it out while it stays loaded and
 * valid. loadOrGetAd returns the cached ad or the Single built once by createAdSingle, which reads
 * the placement's network parameters from the remote config store, asks the AdMediator to load,
 * and replaces the cached ad on success. A listener is registered at construction on the
 * mediator's AdMob rewarded loader, when that loader exists, and marks the cached ad as shown.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.ads.analytics.AdFunctions
import com.cyrirel.sleep.ads.rewarded.AdMobRewardedAdLoader
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.shareSingle
import com.google.android.gms.ads.FullScreenContentCallback
import io.reactivex.Single
import timber.log.Timber
import java.util.concurrent.Callable

class CachedAdManager(
    private val placement: Placement,
    private val remoteConfigRepository: SleepDataStore,
    private val adMediator: AdMediator
) {
    /**
     * Built once per manager, but Single.defer reruns the config lookup and load for each
     * subscription that reaches it.
     */
    private val adSingle: Single<LoadedAd> = createAdSingle().shareSingle()
    private var cachedAd: LoadedAd? = null

    /**
     * The as? cast leaves no listener when the loader under that key is missing or of another
     * type; the listener flags whatever ad is cached when content appears.
     */
    init {
        (adMediator.loaders[LoaderKey.adMobRewarded] as? AdMobRewardedAdLoader)
            ?.listeners
            ?.add(object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    cachedAd?.wasShown = true
                }
            })
    }

    private fun createAdSingle() = Single.defer(Callable {
        // first throws NoSuchElementException, which fails the Single, when the config holds no
        // entry for this placement.
        remoteConfigRepository.getSleepNotes()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .flatMap { config ->
                val params = config.placementsV2.first { it.placement == placement }
                    .networkParams
                    .map(AdFunctions.identityFunction)
                Timber.d("createLoadSingle params = $params")
                adMediator.loadAds(AdRequest(params))
            }
            // Drop any previously cached ad before a new load starts
            .doOnSubscribe { destroyCachedAd() }
            .doOnSuccess { ad ->
                Timber.d("ad loaded ${ad.network}")
                // Clears anything cached since this subscription began before storing the new ad,
                // so only one ad is held at a time.
                destroyCachedAd()
                cachedAd = ad
            }
            .doOnError(CachedAdErrorLogger)
    })

    fun getAdMediator(): AdMediator {
        return adMediator
    }

    fun loadOrGetAd(): Single<LoadedAd> {
        val ad = cachedAd
        // A cached ad is reused only if it is both loaded and valid; otherwise the load runs, and
        // its doOnSubscribe first destroys the stale ad.
        return if (ad != null && ad.isLoaded && ad.isValid()) {
            Single.just(ad)
        } else {
            adSingle
        }
    }

    fun destroyCachedAd() {
        Timber.d("destroy $cachedAd\nvalid=${cachedAd?.isValid()}")
        cachedAd?.destroy()
        cachedAd = null
    }

    fun getReadyAd(): LoadedAd? {
        Timber.d("get ad=${cachedAd}\nisLoaded=${cachedAd?.isLoaded}\nisValid=${cachedAd?.isValid()}")
        // Same test as loadOrGetAd but never starts a load; null tells the caller to load first.
        return if (cachedAd?.isLoaded == true && cachedAd?.isValid() == true) {
            cachedAd
        } else {
            null
        }
    }
}
