/*
 * An IllegalArgumentException whose message names the unsupported ad network.
 */
package com.cyrirel.sleep.ads.interstitial.cache

import com.cyrirel.sleep.remoteconfig.AdNetwork

class UnsupportedNetworkException(network: AdNetwork) : IllegalArgumentException("$network is not supported")
