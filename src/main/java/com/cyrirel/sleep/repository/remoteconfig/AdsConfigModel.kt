/*
 * Gson model of the remote ads config, holding only its "v2" object, which toAdsConfig turns into
 * the domain AdsConfig.
 */
package com.cyrirel.sleep.repository.remoteconfig

import com.cyrirel.sleep.remoteconfig.AdNetwork
import com.cyrirel.sleep.remoteconfig.AdNetworkParams
import com.cyrirel.sleep.remoteconfig.AdParams
import com.cyrirel.sleep.remoteconfig.AdType
import com.cyrirel.sleep.remoteconfig.AdsConfig
import com.cyrirel.sleep.remoteconfig.Placement
import com.google.gson.annotations.SerializedName

data class AdsConfigModel(@SerializedName("v2") private val v2: AdsConfigVersionModel) {

    fun toAdsConfig(): AdsConfig {
        // This includes every placement name, even unknown ones. With the default ", " separator,
        // placements "a" and "b" give "a, b".
        val formats = v2.placements.joinToString { it.name }
        // Placements with unknown names are dropped, and so are priority entries with unknown
        // networks. The order of the rest is kept.
        val params = v2.placements.mapNotNull { placement ->
            Placement.fromName(placement.name)?.let { place ->
                AdParams(place, placement.priority.mapNotNull { network ->
                    AdNetwork.fromName(network.network)?.let {
                        AdNetworkParams(it, AdType.fromName(network.type), network.id)
                    }
                })
            }
        }
        return AdsConfig(formats, params)
    }

}
