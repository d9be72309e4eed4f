/*
 * Ordered list of network options; AdMediator tries them first to last.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdNetworkParams

data class AdRequest(
    val options: List<AdNetworkParams>
)
