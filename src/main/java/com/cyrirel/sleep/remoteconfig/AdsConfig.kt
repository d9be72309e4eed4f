/*
 * Remote config entry under the andr_ads_config key, always created disabled, carrying the raw
 * value plus its parsed placements.
 */
package com.cyrirel.sleep.remoteconfig

data class AdsConfig(override val value: String, val placementsV2: List<AdParams>) :
    ConfigEntry(key, value, false) {

    companion object {
        private const val key = "andr_ads_config"
    }
}
