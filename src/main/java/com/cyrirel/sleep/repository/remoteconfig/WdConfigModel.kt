/*
 * Gson model of one remote config entry, which it converts to WdConfig.
 */
package com.cyrirel.sleep.repository.remoteconfig

import androidx.annotation.Keep
import com.cyrirel.sleep.remoteconfig.WdConfig
import com.google.gson.annotations.SerializedName

@Keep
data class WdConfigModel(
        @SerializedName("isEnabled")
        val isEnabled: Boolean,
        @SerializedName("link")
        val link: String,
        @SerializedName("price")
        val price: String) {
    fun toWdConfig(): WdConfig {
        // isEnabled is passed both as its string form ("true" or "false") and as a Boolean.
        return WdConfig(isEnabled.toString(), isEnabled, link, price)
    }
}
