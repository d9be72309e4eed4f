/*
 * Provides the InterstitialAdManager for the AlarmStopInterstitial placement under its own
 * qualifier, so it can coexist with the app-closing manager, which is built the same way. Facebook
 * and AdMob interstitial providers each receive a listener, and both listeners share one
 * AdAnalyticsLogger. The providers are keyed in a map and wrapped in an AdMediator, which is
 * handed to the manager with the logger and SleepDataStore.
 */
package com.cyrirel.sleep.di.ads

import android.content.Context
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.remoteconfig.Placement
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.ads.analytics.AdAnalyticsLogger
import com.cyrirel.sleep.ads.analytics.AdMobInterstitialListener
import com.cyrirel.sleep.ads.analytics.FacebookInterstitialListener
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ads.interstitial.cache.AdMediator
import com.cyrirel.sleep.ads.interstitial.cache.LoaderKey
import com.cyrirel.sleep.ads.interstitial.provider.AdMobInterstitialProvider
import com.cyrirel.sleep.ads.interstitial.provider.FacebookInterstitialProvider
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager
import dagger.Module
import dagger.Provides
import java.util.HashMap
import javax.inject.Named

@Module
@Suppress("UNUSED")
class SecondaryBannerAdModule {

    private val placementType: Placement = Placement.AlarmStopInterstitial

    /**
     * The method name matches the one in the app-closing module; only the Named qualifier keeps
     * the two bindings apart.
     */
    @Provides
    @Named("AlarmStopInterstitial")
    fun createBannerLoader(
        context: Context,
        analytics: Analytics,
        remoteConfigRepository: SleepDataStore
    ): InterstitialAdManager {
        // One logger is shared by both listeners and the manager.
        val adsAnalytics = AdAnalyticsLogger(analytics, placementType.name)
        val cache = HashMap<LoaderKey, AdLoader>().apply {
            put(LoaderKey.fbInterstitial, FacebookInterstitialProvider(context).apply {
                getListeners() += FacebookInterstitialListener(adsAnalytics)
            })
            put(LoaderKey.adMobInterstitial, AdMobInterstitialProvider(context).apply {
                getListeners() += AdMobInterstitialListener(adsAnalytics)
            })
        }
        return InterstitialAdManager(
            placementType,
            AdMediator(cache),
            adsAnalytics,
            remoteConfigRepository
        )
    }

}
