/*
 * Loads an AdMob rewarded ad for a placement id and delivers it as a Single of LoadedAd, failing
 * with AdLoadException when the SDK reports an error. Each subscription starts its own load, timed
 * by a performance trace, and the SDK's load callback completes the emitter. Once the ad loads,
 * its full-screen events are relayed to the loader's shared listeners list, so callers register
 * listeners on this loader rather than on each ad.
 */
package com.cyrirel.sleep.ads.rewarded

import android.content.Context
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.Single

internal class AdMobRewardedAdLoader(
    private val context: Context
) : AdLoader {

    /**
     * Shared by every ad this loader produces. The forwarding callback reads the list each time an
     * event fires, so listeners added after loading still receive later show and dismiss events.
     */
    val listeners: MutableList<FullScreenContentCallback> = mutableListOf()

    override fun load(id: String): Single<LoadedAd> {
        return Single.create { emitter ->
            timber.log.Timber.d("loadAd $id")
            // Each load gets a new trace tagged with the placement id. Both load callbacks stop it
            // before the disposal check, so the trace ends even when nobody is still subscribed.
            val trace = FirebasePerformance.getInstance().newTrace("rewarded_ad_trace")
            trace.putAttribute("placement_id", id)
            val callback = object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    trace.stop()
                    // Calling onError after disposal would send the error to the global Rx error
                    // handler as undeliverable, so the result is dropped instead.
                    if (emitter.isDisposed) return
                    val errorMsg = "network = admob, error=${error.message}"
                    val adNetwork = AdMobNetwork
                    emitter.onError(AdLoadException(errorMsg, adNetwork, id))
                }

                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    trace.stop()
                    if (emitter.isDisposed) return

                    // Forward the ad's full screen callbacks to all registered listeners.
                    rewardedAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            listeners.forEach { it.onAdDismissedFullScreenContent() }
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            listeners.forEach { it.onAdFailedToShowFullScreenContent(adError) }
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            listeners.forEach { it.onAdImpression() }
                        }

                        override fun onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent()
                            listeners.forEach { it.onAdShowedFullScreenContent() }
                        }
                    })

                    // loadedAt is the wall-clock time of the load in milliseconds, and wasShown
                    // starts false.
                    val loadedAd = LoadedAd(
                        ad = rewardedAd,
                        type = AdType.Rewarded,
                        loadedAt = System.currentTimeMillis(),
                        network = AdMobNetwork,
                        wasShown = false
                    )
                    emitter.onSuccess(loadedAd)
                }
            }

            // The trace starts just before the request. RewardedAd.load returns at once, and the
            // result arrives later through the callback above.
            trace.start()
            RewardedAd.load(
                context,
                id,
                AdRequest.Builder().build(),
                callback
            )
        }
    }


}
