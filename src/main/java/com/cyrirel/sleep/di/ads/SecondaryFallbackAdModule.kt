/*
 * Supplies the CachedAdManager for the VoiceTab placement. An AdMob and a Facebook rewarded loader
 * are keyed in a map and wrapped in an AdMediator, which is passed on with the placement and
 * SleepDataStore.
 */
package com.cyrirel.sleep.di.ads

import android.content.Context
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.AdMediator
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ads.interstitial.cache.LoaderKey
import com.cyrirel.sleep.ads.rewarded.AdMobRewardedAdLoader
import com.cyrirel.sleep.ads.rewarded.FacebookRewardedAdLoader
import dagger.Module
import dagger.Provides
import java.util.HashMap
import javax.inject.Named

@Module
class SecondaryFallbackAdModule {

    private val placementType: Placement = Placement.VoiceTab

    /**
     * This method is unscoped, so each injection makes new loaders. It shares its method name with
     * the HeartRateCard module, and the qualifier tells the two bindings apart.
     */
    @Provides
    @Named("VoiceTab")
    fun createFallbackAdLoader(
        context: Context,
        remoteConfigRepository: SleepDataStore
    ): CachedAdManager {
        // No analytics listeners are attached to these loaders.
        val cache = HashMap<LoaderKey, AdLoader>().apply {
            put(LoaderKey.adMobRewarded, AdMobRewardedAdLoader(context))
            put(LoaderKey.fbRewarded, FacebookRewardedAdLoader(context))
        }
        return CachedAdManager(placementType, remoteConfigRepository, AdMediator(cache))
    }

}
