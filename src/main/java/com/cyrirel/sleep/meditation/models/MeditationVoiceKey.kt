/*
 * Pairs a meditation key with a narrator, equal when both match.
 */
package com.cyrirel.sleep.meditation.models

data class MeditationVoiceKey(
    val meditationKey: MeditationKey,
    val narrator: String
)
