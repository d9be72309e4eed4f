/*
 * Pairs one ad unit id with the network and ad format that serve it.
 */
package com.cyrirel.sleep.remoteconfig

data class AdNetworkParams(
    val network: AdNetwork,
    val type: AdType,
    val id: String
)
