/*
 * Wraps a loaded ad object from either network together with its network, type, load time and
 * shown flag, and routes lifecycle checks to the matching SDK class. Each member switches on
 * network and then on type, and casts ad to the matching Facebook or Google SDK class, so ad must
 * really be that class or a ClassCastException follows. Any network or type outside the handled
 * ones throws UnsupportedNetworkException.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork

/**
 * wasShown is mutable, and isValid reads it for AdMob interstitial and rewarded ads, so callers
 * must set it once such an ad is shown.
 */
data class LoadedAd(
    val ad: Any,
    val network: AdNetwork,
    val type: AdType,
    val loadedAt: Long,
    var wasShown: Boolean
) {

    /**
     * Frees the SDK object: Facebook ads and AdMob native ads are destroyed, an AdMob interstitial
     * only has its full-screen callback cleared, and an AdMob rewarded ad is left as it is.
     */
    fun destroy() {
        when (network) {
            FacebookNetwork -> {
                when (type) {
                    is AdType.Native -> (ad as com.facebook.ads.NativeAd).destroy()
                    is AdType.Interstitial -> (ad as com.facebook.ads.InterstitialAd).destroy()
                    is AdType.Rewarded -> (ad as com.facebook.ads.RewardedVideoAd).destroy()
                    else -> throw UnsupportedNetworkException(network)
                }
            }
            AdMobNetwork -> {
                when (type) {
                    is AdType.Native -> (ad as com.google.android.gms.ads.nativead.NativeAd).destroy()
                    is AdType.Interstitial -> (ad as com.google.android.gms.ads.interstitial.InterstitialAd).setFullScreenContentCallback(null)
                    is AdType.Rewarded -> Unit
                    else -> throw UnsupportedNetworkException(network)
                }
            }
            else -> throw UnsupportedNetworkException(network)
        }
    }

    /**
     * Facebook ads report their SDK loaded flag, while AdMob returns true without casting, so
     * unlike the other members it never throws for any AdMob type.
     */
    val isLoaded: Boolean
        get() = when (network) {
            FacebookNetwork -> {
                when (type) {
                    is AdType.Native -> (ad as com.facebook.ads.NativeAd).isAdLoaded
                    is AdType.Interstitial -> (ad as com.facebook.ads.InterstitialAd).isAdLoaded
                    is AdType.Rewarded -> (ad as com.facebook.ads.RewardedVideoAd).isAdLoaded
                    else -> throw UnsupportedNetworkException(network)
                }
            }
            AdMobNetwork -> true
            else -> throw UnsupportedNetworkException(network)
        }

    /**
     * Facebook ads stay valid until the SDK marks them invalidated. For AdMob, native ads always
     * count as valid, while interstitial and rewarded ads turn invalid once wasShown is set; for
     * example, an interstitial with wasShown = true returns false.
     */
    fun isValid(): Boolean =
        when (network) {
            FacebookNetwork -> {
                when (type) {
                    is AdType.Native -> !(ad as com.facebook.ads.NativeAd).isAdInvalidated
                    is AdType.Interstitial -> !(ad as com.facebook.ads.InterstitialAd).isAdInvalidated
                    is AdType.Rewarded -> !(ad as com.facebook.ads.RewardedVideoAd).isAdInvalidated
                    else -> throw UnsupportedNetworkException(network)
                }
            }
            AdMobNetwork -> {
                when (type) {
                    is AdType.Native -> true
                    is AdType.Interstitial -> !wasShown
                    is AdType.Rewarded -> !wasShown
                    else -> throw UnsupportedNetworkException(network)
                }
            }
            else -> throw UnsupportedNetworkException(network)
        }
}
