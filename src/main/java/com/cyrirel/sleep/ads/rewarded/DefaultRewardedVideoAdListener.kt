package com.cyrirel.sleep.ads.rewarded

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener

// Empty callbacks so that subclasses only override what they need.
internal abstract class DefaultRewardedVideoAdListener : RewardedVideoAdListener {
    /**
     * onRewardedVideoCompleted and onRewardedVideoClosed get no defaults here and stay for
     * subclasses to implement.
     */
    override fun onAdClicked(ad: Ad?) {
    }

    override fun onError(ad: Ad?, adError: AdError?) {
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad?) {
    }
}
