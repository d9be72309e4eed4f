/*
 * Forwards AdMob full-screen ad impressions to the ad logger. The string "interstitial" goes in as
 * the ad type, and the AdMob network name goes in as the network. All other callbacks keep the
 * base class behavior.
 */
package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.google.android.gms.ads.FullScreenContentCallback

open class AdMobInterstitialListener(
        adsAnalytics: AdAnalyticsLogger
) : FullScreenContentCallback() {
    private val analytics = adsAnalytics
    private val placement = "interstitial"

    override fun onAdImpression() {
        super.onAdImpression()
        analytics.logImpression(placement, AdMobNetwork.name)
    }

}
