/*
 * Gson-mapped model of one alarm sound, holding its title, sound, image strings and premium flag.
 */
package com.cyrirel.sleep.sounds.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AlarmSoundLocalModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("sound")
    val sound: String,
    @SerializedName("preview_sound")
    val previewSound: String?,
    @SerializedName("image")
    val image: String,
    @SerializedName("premium")
    val premium: Boolean
)
