package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.google.android.gms.ads.c_2

open class AdMobNativeListener(
    adsAnalytics: AdAnalyticsLogger
) : c_2() {
    private val analytics = adsAnalytics
    private val placement = "native"

    override fun V() {
        super.V()
        analytics.logImpression(placement, AdMobNetwork.title)
    }

    override fun y() {
        super.y()
        analytics.logClick(placement, AdMobNetwork.title)
    }

}
