/*
 * Logs Facebook interstitial clicks and impressions through the ad logger, with "interstitial" as
 * the ad type. The other four overrides only call super. That reaches the empty defaults in
 * InterstitialAdCallbacks, so nothing is recorded for display, dismissal, error or load.
 */
package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.facebook.ads.Ad
import com.facebook.ads.AdError

class FacebookInterstitialListener(
        adsAnalytics: AdAnalyticsLogger
) : InterstitialAdCallbacks {
    private val analytics = adsAnalytics
    private val placement = "interstitial"

    override fun onInterstitialDisplayed(ad: Ad?) {
        super.onInterstitialDisplayed(ad)

    }

    override fun onInterstitialDismissed(ad: Ad?) {
        super.onInterstitialDismissed(ad)

    }

    override fun onError(ad: Ad?, error: AdError?) {
        super.onError(ad, error)

    }


    /**
     * A click and an impression produce separate events, so one ad that is seen and clicked logs
     * twice.
     */
    override fun onAdClicked(ad: Ad?) {
        super.onAdClicked(ad)
        analytics.logClick(placement, FacebookNetwork.name)
    }

    override fun onLoggingImpression(ad: Ad?) {
        super.onLoggingImpression(ad)
        analytics.logImpression(placement, FacebookNetwork.name)
    }

    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)

    }
}
