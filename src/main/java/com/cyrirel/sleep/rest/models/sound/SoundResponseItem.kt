/*
 * Defines the catalogue items the sound API returns: categories that hold nested items, stories,
 * meditations and calming sounds. Each is tagged by a "type" string that SoundDeserializer
 * switches on. Category.items is typed as the interface, so each nested element needs the same
 * type-based dispatch, which is what lets categories nest inside categories.
 */
package com.cyrirel.sleep.rest.models.sound

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
interface SoundResponseItem {

    companion object {
        /**
         * Name of the JSON key that picks the subtype; the values below must equal the server's
         * strings exactly, including the hyphen in calming-sound.
         */
        const val TYPE = "type"

        const val TYPE_CATEGORY = "category"
        const val TYPE_MEDITATION = "meditation"
        const val TYPE_STORY = "story"
        const val TYPE_CALMING_SOUND = "calming-sound"
    }

    /**
     * Groups items under a title; the list may mix any subtypes, including other categories or
     * Unknown entries.
     */
    @Keep
    data class Category(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("items")
        val items: List<SoundResponseItem>
    ) : SoundResponseItem, Identifiable

    /**
     * A single narrated track, using the same voice model as meditations.
     */
    @Keep
    data class Story(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("new")
        val isNew: Boolean,
        @SerializedName("premium")
        val premium: Boolean,
        @SerializedName("image")
        val image: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("sound")
        val sound: MeditationVoiceResponse
    ) : SoundResponseItem, IdentifiedSoundItem

    /**
     * Carries one required track and an optional second; sound2 is null when the JSON lacks
     * sound_2 or sets it to null.
     */
    @Keep
    data class Meditation(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("new")
        val isNew: Boolean,
        @SerializedName("premium")
        val premium: Boolean,
        @SerializedName("image")
        val image: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("sound_1")
        val sound1: MeditationVoiceResponse,
        @SerializedName("sound_2")
        val sound2: MeditationVoiceResponse?
    ) : SoundResponseItem, IdentifiedSoundItem

    /**
     * Uses SleepSoundVoiceResponse, which holds only a URL and duration, so no narrator data is
     * attached.
     */
    @Keep
    data class CalmingSound(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("new")
        val isNew: Boolean,
        @SerializedName("premium")
        val premium: Boolean,
        @SerializedName("image")
        val image: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("sound")
        val sound: SleepSoundVoiceResponse
    ) : SoundResponseItem, IdentifiedSoundItem

    /**
     * Shared stateless placeholder for unrecognised types; it has no id and is not Identifiable.
     */
    object Unknown : SoundResponseItem
}
