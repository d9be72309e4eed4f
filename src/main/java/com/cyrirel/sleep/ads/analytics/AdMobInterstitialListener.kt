package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.AdMobNetwork
import com.google.android.gms.ads.m_2

open class AdMobInterstitialListener(
        adsAnalytics: AdAnalyticsLogger
) : m_2() {
    private val analytics = adsAnalytics
    private val placement = "interstitial"

    override fun c() {
        super.c()
        analytics.logImpression(placement, AdMobNetwork.title)
    }

}
