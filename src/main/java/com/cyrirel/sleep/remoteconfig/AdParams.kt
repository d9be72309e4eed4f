/*
 * Groups the network-specific ad units configured for a single placement.
 */
package com.cyrirel.sleep.remoteconfig

data class AdParams(val placement: Placement, val networkParams: List<AdNetworkParams>)
