/*
 * Enabled config entry keeping the raw string alongside the alpha value parsed from it as a
 * Double.
 */
package com.cyrirel.sleep.remoteconfig

class SubscriptionCloseAlphaConfig(configValue: String, val alpha: Double) :
    ConfigEntry(CLOSE_OPACITY_KEY, configValue, true) {

    companion object {
        private const val CLOSE_OPACITY_KEY = "andr_subsc_close_alpha"
    }
}
