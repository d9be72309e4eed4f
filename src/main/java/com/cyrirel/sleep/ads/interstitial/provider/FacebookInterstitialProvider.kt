/*
 * Loads Facebook interstitial ads as RxJava Singles under the AdLoader contract, with one Firebase
 * Performance trace per load. Each subscription creates a new InterstitialAd and one listener with
 * two jobs: it relays every ad event to the shared listeners list and it settles the Single.
 * onError fails the Single with an AdLoadException, and onAdLoaded succeeds it with a LoadedAd.
 * Relaying begins with the load, so registered listeners also see load errors and load success,
 * not just display events.
 */
package com.cyrirel.sleep.ads.interstitial.provider

import android.content.Context
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

class FacebookInterstitialProvider(
    private val context: Context
) : AdLoader {

    /**
     * Shared across all loads. Each event is passed to every entry present at the moment the event
     * fires.
     */
    private val listeners = mutableListOf<InterstitialAdListener>()

    override fun load(id: String): Single<LoadedAd> {
        return Single.create(SingleOnSubscribe<LoadedAd> { emitter ->
            Timber.d("loadAd $id")
            // A fresh ad object per subscription; the listener captures it so it can be destroyed
            // when the result is no longer wanted.
            val interstitialAd = InterstitialAd(context, id)
            val trace = FirebasePerformance.getInstance().newTrace("interstitial_ad_trace")
            trace.putAttribute("placement_id", id)
            val interstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad?) {
                    listeners.forEach {
                        it.onInterstitialDisplayed(ad)
                    }
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                    listeners.forEach {
                        it.onInterstitialDismissed(ad)
                    }
                }

                // Listeners hear the error even after the subscriber has disposed; only the
                // emission to the Single is skipped then.
                override fun onError(ad: Ad?, adError: AdError?) {
                    Timber.e("Interstitial error ${adError?.errorCode} | ${adError?.errorMessage}")
                    trace.stop()
                    listeners.forEach {
                        it.onError(ad, adError)
                    }
                    if (emitter.isDisposed) return
                    emitter.onError(
                        AdLoadException(
                            network = FacebookNetwork,
                            message = "network=fb\nerror $adError",
                            placementId = id
                        )
                    )
                }

                override fun onAdLoaded(ad: Ad?) {
                    Timber.d("Interstitial ad loaded!")
                    listeners.forEach {
                        it.onAdLoaded(ad)
                    }
                    trace.stop()
                    if (emitter.isDisposed) {
                        // Nobody waits for the result anymore: release the loaded ad
                        interstitialAd.destroy()
                    } else {
                        // Stores the Ad given to the callback and stamps the load time in epoch
                        // milliseconds, with wasShown starting false.
                        emitter.onSuccess(
                            LoadedAd(
                                ad = ad as Any,
                                network = FacebookNetwork,
                                type = AdType.Interstitial,
                                loadedAt = System.currentTimeMillis(),
                                wasShown = false
                            )
                        )
                    }
                }

                override fun onAdClicked(ad: Ad?) {
                    listeners.forEach {
                        it.onAdClicked(ad)
                    }
                }

                override fun onLoggingImpression(ad: Ad?) {
                    listeners.forEach {
                        it.onLoggingImpression(ad)
                    }
                }
            }

            // The trace starts right before loadAd and stops in onError or onAdLoaded; the built
            // config attaches the listener to this request.
            trace.start()
            interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }
        )
    }

    fun getListeners(): MutableList<InterstitialAdListener> {
        return listeners
    }
}
