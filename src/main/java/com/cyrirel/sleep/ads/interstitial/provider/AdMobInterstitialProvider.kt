/*
 * Loads AdMob interstitial ads as RxJava Singles under the AdLoader contract and times each load
 * with a Firebase Performance trace tagged with the placement id. Each subscription starts a new
 * InterstitialAd.load call. Its callback either fails the Single with an AdLoadException or wraps
 * the ad in a LoadedAd stamped with the current time. After a load succeeds, the ad's full-screen
 * events are relayed to the shared listeners list, which callers fill through getListeners.
 */
package com.cyrirel.sleep.ads.interstitial.provider

import android.content.Context
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

class AdMobInterstitialProvider(
    private val context: Context
) : AdLoader {

    /**
     * Shared by every ad this provider loads. Each relay walks the list when the event fires, so a
     * callback added later still hears ads that loaded earlier.
     */
    private val listeners = mutableListOf<FullScreenContentCallback>()

    override fun load(id: String): Single<LoadedAd> {
        // Nothing runs until subscription, and each subscriber triggers its own request and its
        // own trace.
        return Single.create(SingleOnSubscribe<LoadedAd> { emitter ->
            val trace = FirebasePerformance.getInstance().newTrace("interstitial_ad_trace")
            trace.putAttribute("placement_id", id)
            val adRequest = AdRequest.Builder().build()
            Timber.d("loadAd $id")
            Timber.d("isTest device ${adRequest.isTestDevice(context)}")
            // Started just before the request and stopped in whichever load callback fires, so the
            // trace covers only the load itself.
            trace.start()
            InterstitialAd.load(
                context,
                id,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        Timber.d("onAdFailedToLoad $adError")
                        trace.stop()
                        // If the subscriber has disposed in the meantime, the error is dropped
                        // instead of being sent to a disposed emitter.
                        if (emitter.isDisposed) return
                        emitter.onError(
                            AdLoadException(
                                network = AdMobNetwork,
                                message = "network=admob\nerror ${adError.message}",
                                placementId = id
                            )
                        )
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        super.onAdLoaded(ad)
                        Timber.d("onAdLoaded")
                        trace.stop()
                        // A disposed subscriber gets nothing; the loaded ad is then left without a
                        // relay callback and is not emitted.
                        if (emitter.isDisposed) return
                        // Forward the ad's full-screen callbacks to every registered listener
                        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                listeners.forEach {
                                    it.onAdDismissedFullScreenContent()
                                }
                            }

                            override fun onAdFailedToShowFullScreenContent(p0: AdError?) {
                                super.onAdFailedToShowFullScreenContent(p0)
                                listeners.forEach {
                                    it.onAdFailedToShowFullScreenContent(p0)
                                }
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                listeners.forEach {
                                    it.onAdImpression()
                                }
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                listeners.forEach {
                                    it.onAdShowedFullScreenContent()
                                }
                            }

                        })
                        // loadedAt is the load moment in epoch milliseconds; wasShown starts false
                        // and is set later by a listener once content appears.
                        emitter.onSuccess(
                            LoadedAd(
                                ad = ad,
                                network = AdMobNetwork,
                                type = AdType.Interstitial,
                                loadedAt = System.currentTimeMillis(),
                                wasShown = false
                            )
                        )
                    }
                })
        })
    }

    /**
     * Returns the live list rather than a copy, so additions also reach ads that have already
     * loaded.
     */
    fun getListeners(): MutableList<FullScreenContentCallback> {
        return listeners
    }
}
