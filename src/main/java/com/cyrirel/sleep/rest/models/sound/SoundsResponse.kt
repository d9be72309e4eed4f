/*
 * Gson model of the top-level sounds response, splitting tabs into two lists by their JSON key.
 */
package com.cyrirel.sleep.rest.models.sound

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SoundsResponse(
    @SerializedName("stories")
    val storiesAndMeditations: List<SoundTabResponse>,
    @SerializedName("calming_sounds")
    val sleeps: List<SoundTabResponse>
)
