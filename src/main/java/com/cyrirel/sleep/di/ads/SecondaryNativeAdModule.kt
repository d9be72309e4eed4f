/*
 * Provides the NativeAdLoader for the WakeFeedback placement under a Named qualifier, so it can
 * sit beside the unqualified binding from the placement-parameterised native module. Facebook and
 * AdMob native loaders each get a listener, and both listeners share one AdAnalyticsLogger. The
 * loaders are keyed in a map and reach NativeAdLoader through an AdMediator, together with the
 * logger and SleepDataStore.
 */
package com.cyrirel.sleep.di.ads

import android.content.Context
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.AdMobLoader
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.FacebookNativeLoader
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader
import com.cyrirel.sleep.ads.analytics.AdAnalyticsLogger
import com.cyrirel.sleep.ads.analytics.AdMobNativeListener
import com.cyrirel.sleep.ads.analytics.FacebookNativeListener
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.AdMediator
import com.cyrirel.sleep.ads.interstitial.cache.LoaderKey
import dagger.Module
import dagger.Provides
import java.util.HashMap
import javax.inject.Named

@Module
@Suppress("UNUSED")
class SecondaryNativeAdModule {

    private val placementType: Placement = Placement.WakeFeedback

    /**
     * This method is unscoped, so every injection builds new loaders and listeners.
     */
    @Provides
    @Named("WakeFeedback")
    fun createNativeAdLoader(
        context: Context,
        analytics: Analytics,
        remoteConfigRepository: SleepDataStore
    ): NativeAdLoader {
        // The logger is named after WakeFeedback and is shared by both listeners and the loader.
        val adsAnalytics = AdAnalyticsLogger(analytics, placementType.name)
        val cache = HashMap<LoaderKey, AdLoader>().apply {
            put(LoaderKey.fbNative, FacebookNativeLoader(context).apply {
                listeners += FacebookNativeListener(adsAnalytics)
            })
            put(LoaderKey.adMobNative, AdMobLoader(context).apply {
                listeners += AdMobNativeListener(adsAnalytics)
            })
        }
        return NativeAdLoader(placementType,
            AdMediator(cache),
            adsAnalytics,
            remoteConfigRepository
        )
    }

}
