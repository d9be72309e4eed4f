/*
 * Enabled config entry pairing the raw string value with the meditation id parsed from it.
 */
package com.cyrirel.sleep.remoteconfig

class MeditationIdConfig(configValue: String, val meditationId: Long) :
    ConfigEntry(MEDITATION_ID_KEY, configValue, true) {

    companion object {
        private const val MEDITATION_ID_KEY = "andr_meditation_id"
    }
}
