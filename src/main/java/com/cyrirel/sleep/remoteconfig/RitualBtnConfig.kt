/*
 * Enabled config entry for the ritual start button, whose default value is "start".
 */
package com.cyrirel.sleep.remoteconfig

data class RitualBtnConfig(override val value: String) :
    ConfigEntry(key = key, value = value, isEnabled = true) {

    companion object {
        private const val key = "andr_start_btn_3_22_0"

        fun createDefault(): RitualBtnConfig {
            return RitualBtnConfig("start")
        }
    }

    /**
     * Fixed for every instance regardless of value; being declared outside the constructor, it is
     * excluded from equals and copy.
     */
    val version = "3.22.0"

}
