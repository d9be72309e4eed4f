/*
 * Maps a meditation voice response to a copy whose url points into the app's bundled meditation
 * asset folder, keeping every other field.
 */
package com.cyrirel.sleep.sounds.repository

import com.cyrirel.sleep.rest.models.sound.MeditationVoiceResponse

// Points a voice response at its bundled meditation asset
internal object MeditationUrlMapper : (MeditationVoiceResponse) -> MeditationVoiceResponse {
    /**
     * For example, a url of "calm.mp3" becomes the asset path ending in "meditation/calm.mp3".
     */
    override fun invoke(response: MeditationVoiceResponse): MeditationVoiceResponse =
        MeditationVoiceResponse(
            narrator = response.narrator,
            url = "file:///android_asset/sounds/mp3/meditation/${response.url}",
            duration = response.duration,
            narratorSex = response.narratorSex,
            avatar = response.avatar
        )
}
