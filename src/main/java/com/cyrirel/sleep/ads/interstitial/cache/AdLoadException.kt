/*
 * Unchecked exception whose message comes straight from the first constructor argument.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdNetwork

class AdLoadException(
    override val message: String,
    private val network: AdNetwork,
    placementId: String
) : RuntimeException()
