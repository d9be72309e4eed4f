/*
 * Records which item is selected and which narrator level to play it with.
 */
package com.cyrirel.sleep.meditation.models

data class MeditationSettings(
    val narrator: MeditationSoundLevel,
    val key: MeditationKey
)
