/*
 * Holds an optional sound id and voice key, both resolved by RateSoundsZipper.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.meditation.models.MeditationVoiceKey

data class ListenedSounds(
    val soundId: Long?,
    val voiceKey: MeditationVoiceKey?
)
