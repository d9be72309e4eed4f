/*
 * Loads an Audience Network rewarded video ad for a placement id and exposes the result as a
 * Single of LoadedAd, or as AdLoadException on error. Each subscription builds a new
 * RewardedVideoAd and a listener that first relays every SDK event to the loader's shared
 * listeners list and then, for load and error events, completes the emitter. The same listener
 * stays attached after loading, so closed, completed, click and impression events also reach the
 * shared listeners.
 */
package com.cyrirel.sleep.ads.rewarded

import android.content.Context
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Single

internal class FacebookRewardedAdLoader(
    private val context: Context
) : AdLoader {

    /**
     * Shared across all ads from this loader. Each listener also sees load and error events, even
     * for loads whose subscriber has since disposed.
     */
    val listeners: MutableList<RewardedVideoAdListener> = mutableListOf()

    override fun load(id: String): Single<LoadedAd> {
        return Single.create { emitter ->
            timber.log.Timber.d("loadAd $id")
            val trace = FirebasePerformance.getInstance().newTrace("rewarded_ad_trace")
            trace.putAttribute("placement_id", id)
            val ad = RewardedVideoAd(context, id)

            val adListener = object : DefaultRewardedVideoAdListener() {
                override fun onAdClicked(ad: Ad?) {
                    listeners.forEach { it.onAdClicked(ad) }
                }

                override fun onAdLoaded(ad: Ad) {
                    listeners.forEach { it.onAdLoaded(ad) }
                    // The listeners have already been told, so when the subscriber is gone only
                    // the Rx result is dropped.
                    if (emitter.isDisposed) return

                    val loadedAd = LoadedAd(
                        ad = ad,
                        type = AdType.Rewarded,
                        loadedAt = System.currentTimeMillis(),
                        network = FacebookNetwork,
                        wasShown = false
                    )

                    emitter.onSuccess(loadedAd)
                }

                override fun onError(ad: Ad?, error: AdError?) {
                    listeners.forEach { it.onError(ad, error) }
                    if (emitter.isDisposed) return

                    // Because of the safe call, a null error puts the text null in the message
                    // rather than throwing.
                    val errorMsg = "network=fb\nerror ${error?.errorMessage}"
                    val adNetwork = FacebookNetwork
                    emitter.onError(AdLoadException(errorMsg, adNetwork, id))
                }

                override fun onLoggingImpression(ad: Ad?) {
                    listeners.forEach { it.onLoggingImpression(ad) }
                }

                override fun onRewardedVideoClosed() {
                    listeners.forEach { it.onRewardedVideoClosed() }
                }

                override fun onRewardedVideoCompleted() {
                    listeners.forEach { it.onRewardedVideoCompleted() }
                }
            }


            trace.start()
            val config = ad.buildLoadAdConfig()
                .withAdListener(adListener)
                .build()
            ad.loadAd(config)
        }
    }

}
