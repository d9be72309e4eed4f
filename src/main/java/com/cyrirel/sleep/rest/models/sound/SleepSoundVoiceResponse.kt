/*
 * Holds the audio URL and duration of a calming sound's track, as Gson reads them from JSON, with
 * no narrator fields.
 */
package com.cyrirel.sleep.rest.models.sound

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SleepSoundVoiceResponse(
    @SerializedName("url")
    val url: String,
    @SerializedName("duration")
    val duration: Float
)
