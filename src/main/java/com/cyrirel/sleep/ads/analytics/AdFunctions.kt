/*
 * Holds a function that returns its AdNetworkParams argument unchanged.
 */
package com.cyrirel.sleep.ads.analytics

import com.cyrirel.sleep.remoteconfig.AdNetworkParams

object AdFunctions {

    val identityFunction: (AdNetworkParams) -> AdNetworkParams = { it }

}
