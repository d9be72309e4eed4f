/*
 * Models a playable item that can sit in a MeditationItem list: shared metadata plus a main voice
 * and an optional second voice. voiceFor picks the voice for a MeditationSoundLevel, and
 * CurrentMeditation builds on that choice. A MeditationSound stores its second voice as given,
 * while a Story never has one, so a Story always plays its main voice.
 */
package com.cyrirel.sleep.meditation.models

sealed class Meditation(
    open val key: MeditationKey,
    open val title: String,
    open val description: String,
    open val isPremium: Boolean,
    open val image: String,
    open val isFavorite: Boolean,
    open val isNew: Boolean,
    open val sound: MeditationVoice,
    open val availableOffline: Boolean
) : MeditationItem {

    val id: MeditationKey get() = key

    /**
     * FIRST always yields sound. SECOND yields sound2, or sound when sound2 is null, so the result
     * is never null.
     */
    fun voiceFor(narrator: MeditationSoundLevel): MeditationVoice {
        return when (narrator) {
            MeditationSoundLevel.FIRST -> sound
            MeditationSoundLevel.SECOND -> sound2 ?: sound
        }
    }

    /**
     * This is abstract so each subclass supplies it: MeditationSound takes it as a constructor
     * value and Story returns null.
     */
    abstract val sound2: MeditationVoice?

    data class MeditationSound(
        override val key: MeditationKey,
        override val title: String,
        override val description: String,
        override val isPremium: Boolean,
        override val sound: MeditationVoice,
        override val image: String,
        override val isFavorite: Boolean,
        override val isNew: Boolean,
        override val sound2: MeditationVoice?,
        override val availableOffline: Boolean
    ) : Meditation(
        key = key,
        title = title,
        description = description,
        isPremium = isPremium,
        image = image,
        isFavorite = isFavorite,
        isNew = isNew,
        sound = sound,
        availableOffline = availableOffline
    )

    /**
     * Unlike MeditationSound, this takes isNew before isFavorite, so positional callers must keep
     * this order.
     */
    data class Story(
        override val key: MeditationKey,
        override val title: String,
        override val description: String,
        override val isPremium: Boolean,
        override val sound: MeditationVoice,
        override val image: String,
        override val isNew: Boolean,
        override val isFavorite: Boolean,
        override val availableOffline: Boolean
    ) : Meditation(
        key = key,
        title = title,
        description = description,
        isPremium = isPremium,
        image = image,
        isFavorite = isFavorite,
        isNew = isNew,
        sound = sound,
        availableOffline = availableOffline
    ) {
        override val sound2: MeditationVoice?
            get() = null
    }
}
