/*
 * Logs Facebook native ad clicks and impressions with "native" as the ad type. The load, error and
 * media callbacks only reach the empty defaults in NativeAdCallbacks.
 */
package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.FacebookNetwork
import com.facebook.ads.Ad
import com.facebook.ads.AdError

open class FacebookNativeListener(
        adsAnalytics: AdAnalyticsLogger
) : NativeAdCallbacks {
    private val analytics = adsAnalytics
    private val placement = "native"

    override fun onAdLoaded(ad: Ad?) {
        super.onAdLoaded(ad)
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        super.onError(ad, adError)
    }

    override fun onMediaDownloaded(ad: Ad?) {
        super.onMediaDownloaded(ad)
    }

    /**
     * NativeAdCallbacks gives onAdClicked no body, so this class has to supply one. Neither this
     * nor the impression override calls super.
     */
    override fun onAdClicked(ad: Ad?) {
        analytics.logClick(placement, FacebookNetwork.name)
    }

    override fun onLoggingImpression(ad: Ad?) {
        analytics.logImpression(placement, FacebookNetwork.name)
    }

}
