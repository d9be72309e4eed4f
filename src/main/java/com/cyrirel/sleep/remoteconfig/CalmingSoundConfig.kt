/*
 * Enabled config entry keeping both the raw string value and the calming sound id parsed from it.
 */
package com.cyrirel.sleep.remoteconfig

class CalmingSoundConfig(configValue: String, val calmingSoundId: Long) :
    ConfigEntry(CALMING_SOUND_KEY, configValue, true) {

    companion object {
        private const val CALMING_SOUND_KEY = "andr_calming_sound_id"
    }
}
