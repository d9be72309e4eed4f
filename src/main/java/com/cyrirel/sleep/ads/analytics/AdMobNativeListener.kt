/*
 * Logs AdMob native ad impressions and clicks through the ad logger, with "native" as the ad type
 * and the AdMob network name. Each override runs the base callback before logging.
 */
package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.google.android.gms.ads.AdListener

open class AdMobNativeListener(
    adsAnalytics: AdAnalyticsLogger
) : AdListener() {
    private val analytics = adsAnalytics
    private val placement = "native"

    override fun onAdImpression() {
        super.onAdImpression()
        analytics.logImpression(placement, AdMobNetwork.name)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        analytics.logClick(placement, AdMobNetwork.name)
    }

}
