/*
 * Enabled subscription config entry with two singleton variants, picked from a remote string by
 * fromId.
 */
package com.cyrirel.sleep.remoteconfig

sealed class SixMonthSubscriptionConfig(value: String) :
    ConfigEntry(key = key, value = value, isEnabled = true) {

    companion object {
        private const val key = "andr_subs_6m_3_4_0"

        /**
         * Only an exact match of SecondaryVariant's value selects it; every other id, even an
         * unexpected one, maps to PrimaryVariant.
         */
        fun fromId(id: String): SixMonthSubscriptionConfig {
            return when (id) {
                SecondaryVariant.value -> SecondaryVariant
                else -> PrimaryVariant
            }
        }
    }

    object PrimaryVariant : SixMonthSubscriptionConfig("3.4.0.\u0410")

    object SecondaryVariant : SixMonthSubscriptionConfig("3.4.0.B")

}
