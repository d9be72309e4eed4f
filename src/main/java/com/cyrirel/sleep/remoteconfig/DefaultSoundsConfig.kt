/*
 * Holds the calming sound id and meditation id together as one value object.
 */
package com.cyrirel.sleep.remoteconfig

data class DefaultSoundsConfig(
    val calmingSoundId: Long,
    val meditationId: Long
)
