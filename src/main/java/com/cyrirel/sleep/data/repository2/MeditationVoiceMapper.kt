/*
 * Rewrites a meditation voice's url into the bundled meditation mp3 asset path and copies every
 * other field unchanged. LocalSoundsRepository uses it as a plain function value.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.rest.models.sound.MeditationVoiceResponse

internal object MeditationVoiceMapper :
    Function1<MeditationVoiceResponse, MeditationVoiceResponse> {
    override fun invoke(voice: MeditationVoiceResponse): MeditationVoiceResponse =
        MeditationVoiceResponse(
            narrator = voice.narrator,
            url = "file:///android_asset/sounds/mp3/meditation/${voice.url}",
            duration = voice.duration,
            avatar = voice.avatar,
            narratorSex = voice.narratorSex
        )
}
