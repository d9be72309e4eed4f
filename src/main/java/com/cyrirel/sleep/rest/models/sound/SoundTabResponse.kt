/*
 * Gson model of one named tab, identified through Identifiable, holding its sound items in
 * response order.
 */
package com.cyrirel.sleep.rest.models.sound

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SoundTabResponse(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("items")
    val items: List<SoundResponseItem>
) : Identifiable
