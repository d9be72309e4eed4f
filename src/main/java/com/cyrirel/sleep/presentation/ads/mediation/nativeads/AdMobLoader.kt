package com.cyrirel.sleep.presentation.ads.mediation.nativeads

import android.content.Context
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

class AdMobLoader(
    private val context: Context
) : AdLoader {

    val listeners = mutableListOf<AdListener>()

    override fun load(id: String): Single<LoadedAd> {
        return Single.create(SingleOnSubscribe<LoadedAd> { emitter ->
            Timber.d("loadAd $id")
            val adLoader = com.google.android.gms.ads.AdLoader.Builder(context, id)
                .forNativeAd { nativeAd ->
                    if (emitter.isDisposed) {
                        // Nobody waits for the result anymore: release the loaded ad
                        nativeAd.destroy()
                    } else {
                        emitter.onSuccess(
                            LoadedAd(
                                ad = nativeAd,
                                network = AdMobNetwork,
                                type = AdType.Native,
                                loadedAt = System.currentTimeMillis(),
                                wasShown = false
                            )
                        )
                    }
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.d("onAdFailedToLoad $adError")
                        if (emitter.isDisposed) return
                        emitter.onError(
                            AdLoadException(
                                network = AdMobNetwork,
                                message = "network=admob\nerror ${adError.code}",
                                placementId = id
                            )
                        )
                    }

                    override fun onAdClicked() {
                        listeners.forEach { it.onAdClicked() }
                    }

                    override fun onAdImpression() {
                        listeners.forEach { it.onAdImpression() }
                    }
                })
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        })
    }
}
