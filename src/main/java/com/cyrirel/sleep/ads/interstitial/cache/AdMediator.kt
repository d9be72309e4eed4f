package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdNetworkParams
import com.cyrirel.sleep.presentation.ads.mediation.interstitial.InterstitialAdMobLoader
import com.cyrirel.sleep.presentation.ads.mediation.interstitial.InterstitialFbLoader
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdMobLoader
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeFbLoader
import com.cyrirel.sleep.presentation.ads.mediation.rewarded.RewardedAdMobLoader
import com.cyrirel.sleep.presentation.ads.mediation.rewarded.RewardedFbLoader
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class AdMediator(
    val loaders: Map<LoaderKey, AdLoader>
) {

    // Tries the options one after another and emits the first ad that loads; failures are logged and skipped.
    fun loadAds(request: AdRequest): Single<Ad> {
        val option = Observable.fromIterable(request.options)
            .concatMapSingleDelayError<AdResult> { params ->
                loadOption(params)
                    .doOnError { Timber.e(it) }
                    .map { AdResult(it) }
                    .onErrorReturnItem(AdResult(null))
            }
            .filter { it -> it.ad != null }
            .map { it.ad!! }
            .firstOrError()
        return option
    }

    private fun loadOption(option: AdNetworkParams): Single<Ad> {
        val loader = loaders[LoaderKey(option.network, option.type)]
        return loader?.load(option.id)
            ?: Single.error(IllegalArgumentException("Loader not found for params $option"))
    }

    val interstitialAdMobLoader: InterstitialAdMobLoader
        get() = this.loaders[LoaderKey.adMobInterstitial] as InterstitialAdMobLoader

    val interstitialFbLoader: InterstitialFbLoader
        get() = this.loaders[LoaderKey.fbInterstitial] as InterstitialFbLoader

    val nativeAdMobLoader: NativeAdMobLoader
        get() = this.loaders[LoaderKey.adMobNative] as NativeAdMobLoader

    val nativeFbLoader: NativeFbLoader
        get() = this.loaders[LoaderKey.fbNative] as NativeFbLoader

    val rewardedAdMobLoader: RewardedAdMobLoader
        get() = this.loaders[LoaderKey.adMobRewarded] as RewardedAdMobLoader

    val rewardedFbLoader: RewardedFbLoader
        get() = this.loaders[LoaderKey.fbRewarded] as RewardedFbLoader

    private data class AdResult(val ad: Ad?)
}
