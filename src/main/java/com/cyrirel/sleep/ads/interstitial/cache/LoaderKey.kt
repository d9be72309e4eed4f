/*
 * Pairs an ad network with an ad type to pick an AdLoader from AdMediator's map. As a data class,
 * its equals compares both fields, so a key built from option params finds the same map entry as
 * an equal constant.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.cyrirel.sleep.remoteconfig.AdNetwork
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.FacebookNetwork

data class LoaderKey(
    val network: AdNetwork,
    val type: AdType
) {
    /**
     * Six fixed keys covering two networks and three types; AdMediator's typed getters read the
     * map under exactly these keys.
     */
    companion object {
        val adMobRewarded = LoaderKey(
            network = AdMobNetwork,
            type = AdType.Rewarded
        )

        val fbRewarded = LoaderKey(
            network = FacebookNetwork,
            type = AdType.Rewarded
        )
        val adMobInterstitial = LoaderKey(
            network = AdMobNetwork,
            type = AdType.Interstitial
        )
        val fbInterstitial = LoaderKey(
            network = FacebookNetwork,
            type = AdType.Interstitial
        )

        val fbNative = LoaderKey(
            network = FacebookNetwork,
            type = AdType.Native
        )
        val adMobNative = LoaderKey(
            network = AdMobNetwork,
            type = AdType.Native
        )

    }

}
