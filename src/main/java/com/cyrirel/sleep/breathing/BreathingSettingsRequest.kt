/*
 * Carries a requested session length in minutes and the id of a chosen configuration.
 */
package com.cyrirel.sleep.breathing

data class BreathingSettingsRequest(
        val minutes: Long,
        val configId: Long
)
