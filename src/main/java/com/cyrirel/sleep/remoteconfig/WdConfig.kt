/*
 * Enabled config entry that is serialized as three derived keys instead of its raw value.
 */
package com.cyrirel.sleep.remoteconfig

data class WdConfig(
    override val value: String,
    val enabled: Boolean,
    val link: String,
    val price: String,
) :
    ConfigEntry(key = key, value = value, isEnabled = true) {

    companion object {
        private const val key = "andr_wd_3_17_0"

        /**
         * The default has the feature switched off, with a preset link and price.
         */
        fun createDefault(): WdConfig {
            return WdConfig(
                false.toString(),
                false,
                "https://checkout.example/offer",
                "39.99"
            )
        }
    }

    /**
     * Keys are the base key plus a suffix, e.g. andr_wd_3_17_0_on, and the raw value itself is not
     * written here.
     */
    override fun toMap(): Map<String, String> {
        return mapOf(
            "${key}_on" to enabled.toString(),
            "${key}_price" to price,
            "${key}_link" to link
        )
    }

}
