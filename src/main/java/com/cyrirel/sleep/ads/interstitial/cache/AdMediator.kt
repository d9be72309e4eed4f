/*
 * Loads one ad by walking a request's network options in order, each resolved to an AdLoader
 * through the loaders map keyed by network and type. loadAds subscribes to one option at a time
 * and stops at the first that succeeds; an option with no matching loader fails like any other
 * load. The typed getters expose specific loaders by casting map entries to concrete classes, so
 * the map must hold those classes under the matching keys.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdNetworkParams
import com.cyrirel.sleep.ads.interstitial.provider.AdMobInterstitialProvider
import com.cyrirel.sleep.ads.interstitial.provider.FacebookInterstitialProvider
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.AdMobLoader
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.FacebookNativeLoader
import com.cyrirel.sleep.ads.rewarded.AdMobRewardedAdLoader
import com.cyrirel.sleep.ads.rewarded.FacebookRewardedAdLoader
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber

class AdMediator(
    val loaders: Map<LoaderKey, AdLoader>
) {

    // Tries the options one after another and emits the first ad that loads; failures are logged and skipped.
    fun loadAds(request: AdRequest): Single<LoadedAd> {
        // Each failure becomes an AdResult with a null ad so the chain keeps going; the filter
        // drops those, and firstOrError emits NoSuchElementException if the list is empty or every
        // option fails. Example: with options A, B and C, if A errors and B succeeds, B's ad is
        // emitted and C is never loaded.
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

    /**
     * A missing loader is returned as a Single error rather than thrown, so loadAds logs and skips
     * it like a failed load.
     */
    private fun loadOption(option: AdNetworkParams): Single<LoadedAd> {
        val loader = loaders[LoaderKey(option.network, option.type)]
        return loader?.load(option.id)
            ?: Single.error(IllegalArgumentException("Loader not found for params $option"))
    }

    /**
     * Each getter casts on every access, so a missing entry or a different class under this key
     * throws when the property is read.
     */
    val interstitialAdMobLoader: AdMobInterstitialProvider
        get() = this.loaders[LoaderKey.adMobInterstitial] as AdMobInterstitialProvider

    val interstitialFbLoader: FacebookInterstitialProvider
        get() = this.loaders[LoaderKey.fbInterstitial] as FacebookInterstitialProvider

    val nativeAdMobLoader: AdMobLoader
        get() = this.loaders[LoaderKey.adMobNative] as AdMobLoader

    val nativeFbLoader: FacebookNativeLoader
        get() = this.loaders[LoaderKey.fbNative] as FacebookNativeLoader

    internal val rewardedAdMobLoader: AdMobRewardedAdLoader
        get() = this.loaders[LoaderKey.adMobRewarded] as AdMobRewardedAdLoader

    internal val rewardedFbLoader: FacebookRewardedAdLoader
        get() = this.loaders[LoaderKey.fbRewarded] as FacebookRewardedAdLoader

    /**
     * Lets a failed option travel through the stream as a null ad, since RxJava streams cannot
     * carry null items themselves.
     */
    private data class AdResult(val ad: LoadedAd?)
}
