/*
 * Gives the Facebook interstitial listener callbacks declared here empty default bodies.
 * Implementers override only what they need, and their super calls do nothing.
 */
package com.cyrirel.sleep.ads.analytics

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

interface InterstitialAdCallbacks : InterstitialAdListener {
    override fun onInterstitialDisplayed(ad: Ad?) {}

    override fun onInterstitialDismissed(ad: Ad?) {}

    override fun onError(ad: Ad?, adError: AdError?) {}

    override fun onAdClicked(ad: Ad?) {}

    override fun onLoggingImpression(ad: Ad?) {}

    override fun onAdLoaded(ad: Ad?) {}
}
