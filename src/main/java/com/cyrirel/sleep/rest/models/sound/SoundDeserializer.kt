/*
 * Lets Gson build the right SoundResponseItem subtype from a JSON object by reading its "type"
 * field. It then hands the same JSON back to Gson, asking for that concrete class.
 */
package com.cyrirel.sleep.rest.models.sound

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SoundDeserializer : JsonDeserializer<SoundResponseItem> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SoundResponseItem {
        val jsonObject = json.asJsonObject

        // A missing "type" key yields null here, so this line throws rather than falling through
        // to Unknown.
        val type = jsonObject[SoundResponseItem.TYPE].asString

        // Any other type string, such as "podcast", maps to the Unknown singleton instead of
        // raising an error.
        return when (type) {
            SoundResponseItem.TYPE_MEDITATION -> context.deserialize(json, SoundResponseItem.Meditation::class.java)
            SoundResponseItem.TYPE_CATEGORY -> context.deserialize(json, SoundResponseItem.Category::class.java)
            SoundResponseItem.TYPE_STORY -> context.deserialize(json, SoundResponseItem.Story::class.java)
            SoundResponseItem.TYPE_CALMING_SOUND -> context.deserialize(json, SoundResponseItem.CalmingSound::class.java)
            else -> SoundResponseItem.Unknown
        }
    }

}
