package com.cyrirel.sleep.meditation.models

data class CurrentMeditation(
    val narrator: MeditationSoundLevel,
    val sound: Meditation
) {
    val meditationSound: MeditationVoice = sound.voiceFor(narrator)
    val player: MeditationVoiceKey = MeditationVoiceKey(sound.key, meditationSound.narrator)

}
