/*
 * Gives four Facebook native listener callbacks empty bodies. onAdClicked gets no default here, so
 * each implementer must supply it.
 */
package com.cyrirel.sleep.ads.analytics

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener

interface NativeAdCallbacks : NativeAdListener {
    override fun onMediaDownloaded(ad: Ad?) {}

    override fun onError(ad: Ad?, adError: AdError?) {}

    override fun onAdLoaded(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}
}
