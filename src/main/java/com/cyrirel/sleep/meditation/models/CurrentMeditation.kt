/*
 * Pairs a chosen Meditation with a MeditationSoundLevel. At construction it works out which voice
 * to play and builds a MeditationVoiceKey from the content key and that voice's narrator.
 */
package com.cyrirel.sleep.meditation.models

data class CurrentMeditation(
    val narrator: MeditationSoundLevel,
    val sound: Meditation
) {
    /**
     * This is computed once from voiceFor, so SECOND falls back to the main voice when no second
     * voice exists.
     */
    val meditationSound: MeditationVoice = sound.voiceFor(narrator)
    val player: MeditationVoiceKey = MeditationVoiceKey(sound.key, meditationSound.narrator)
    val id: MeditationKey get() = sound.key

    companion object {
        // no meditation chosen yet
        val Empty = CurrentMeditation(
            MeditationSoundLevel.FIRST,
            Meditation.MeditationSound(MeditationKey(-1L, ContentType.MEDITATION), "", "", false, MeditationVoice("", 0L, "", null), "", false, false, null, false)
        )
    }

}
