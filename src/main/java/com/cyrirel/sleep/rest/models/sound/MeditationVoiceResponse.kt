/*
 * Holds one narrated audio track as Gson reads it from JSON: its narrator, audio URL, duration,
 * narrator sex and an optional avatar.
 */
package com.cyrirel.sleep.rest.models.sound

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MeditationVoiceResponse(
    @SerializedName("narrator")
    val narrator: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("duration")
    val duration: Float,
    @SerializedName("narrator_sex")
    val narratorSex: String,
    @SerializedName("narrator_avatar")
    val avatar: String?
)
