package com.cyrirel.sleep.presentation.ads.mediation.nativeads

import android.content.Context
import com.cyrirel.sleep.ads.analytics.NativeAdCallbacks
import com.cyrirel.sleep.ads.interstitial.cache.AdLoadException
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.LoadedAd
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import timber.log.Timber

class FacebookNativeLoader(
    private val context: Context
) : AdLoader {

    val listeners = mutableListOf<NativeAdListener>()

    override fun load(id: String): Single<LoadedAd> {
        return Single.create(SingleOnSubscribe<LoadedAd> { emitter ->
            Timber.d("loadAd $id")
            val nativeAd = NativeAd(context, id)
            val nativeAdListener = object : NativeAdCallbacks {
                override fun onError(ad: Ad?, adError: AdError?) {
                    Timber.e("Native error ${adError?.errorCode} | ${adError?.errorMessage}")
                    listeners.forEach { it.onError(ad, adError) }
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
                    listeners.forEach { it.onAdLoaded(ad) }
                    if (emitter.isDisposed) {
                        // Nobody waits for the result anymore: release the loaded ad
                        nativeAd.destroy()
                    } else {
                        emitter.onSuccess(
                            LoadedAd(
                                ad = nativeAd,
                                network = FacebookNetwork,
                                type = AdType.Native,
                                loadedAt = System.currentTimeMillis(),
                                wasShown = false
                            )
                        )
                    }
                }

                override fun onMediaDownloaded(ad: Ad?) {
                    listeners.forEach { it.onMediaDownloaded(ad) }
                }

                override fun onAdClicked(ad: Ad?) {
                    listeners.forEach { it.onAdClicked(ad) }
                }

                override fun onLoggingImpression(ad: Ad?) {
                    listeners.forEach { it.onLoggingImpression(ad) }
                }
            }
            nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                    .withAdListener(nativeAdListener)
                    .build()
            )
        })
    }
}
