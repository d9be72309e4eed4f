/*
 * Converts app content models into Sourced audio items, and builds the MediaDescriptionCompat that
 * shows a playing item. Each from* method copies a source URL, title, image and id into one
 * Sourced subtype. toPlaylist sends each Media through toTrack and wraps the results in a
 * ConcatAudioData. toMediaDescription reads back only the title and image, so the fields the from*
 * methods fill decide what a player can show.
 */
package com.cyrirel.sleep.media.mapping

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.AudioSourceData.ConcatAudioData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced.AlarmAudioData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced.BreathingAudioData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced.MeditationAudioData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced.SilenceAudioData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced.SleepAudioData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced.VoiceAudioData
import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.voicerecord.Media

class DefaultMediaSourceMapper : MediaSourceMapper {
    override fun toMediaDescription(audioSourceData: Sourced): MediaDescriptionCompat {
        // Both stay null for subtypes the when does not match, such as voice and silence. Null
        // values are skipped below, so those items get a description with only an id and extras.
        var title: String? = null
        var art: String? = null

        // Only four subtypes supply a title. Breathing data has no image read here, so its art
        // stays null.
        when (audioSourceData) {
            is Sourced.AlarmAudioData -> {
                title = audioSourceData.title
                art = audioSourceData.imageUrl
            }
            is Sourced.SleepAudioData -> {
                title = audioSourceData.title
                art = audioSourceData.imageUrl
            }
            is Sourced.MeditationAudioData -> {
                title = audioSourceData.title
                art = audioSourceData.imageUrl
            }
            is Sourced.BreathingAudioData -> {
                title = audioSourceData.title
            }
            else -> Unit
        }

        val extras = Bundle()
        // A single space is stored under the artist key rather than leaving that key unset.
        extras.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, " ")

        val description = MediaDescriptionCompat.Builder()
                .setMediaId(audioSourceData.id.toString())
                .setExtras(extras)

        title?.let {
            description.setTitle(it)
        }

        // Only a non-null art string sets an icon URI. Otherwise the description has none.
        art?.let {
            description.setIconUri(Uri.parse(it))
        }

        return description
                .build()
    }

    /**
     * The audio URL and id come from meditationSound, while the title and image come from sound.
     * Two meditations that share an audio URL would therefore share an id if urlHash depends only
     * on that URL.
     */
    override fun fromMeditation(currentMeditation: CurrentMeditation): Sourced =
            with(currentMeditation) {
                MeditationAudioData(
                        audioSrc = meditationSound.url,
                        title = sound.title,
                        imageUrl = sound.image,
                        id = this.meditationSound.urlHash
                )
            }

    /**
     * imageUrl is fixed to an empty string instead of being read from sleepSound.
     */
    override fun fromSleepSound(sleepSound: SleepSound): Sourced =
            with(sleepSound) {
                SleepAudioData(
                        audioSrc = url,
                        title = title,
                        imageUrl = "",
                        id = id
                )
            }


    /**
     * This plays previewUrl. fromAlarmSoundAlt plays url and otherwise copies the same id, title
     * and image, so the two results differ only in audioSrc.
     */
    override fun fromAlarmSound(alarmSound: AlarmSound): Sourced =
            with(alarmSound) {
                AlarmAudioData(
                        audioSrc = previewUrl,
                        title = title,
                        imageUrl = imageUrl,
                        id = id
                )
            }

    override fun fromAlarmSoundAlt(alarmSound: AlarmSound): Sourced =
        with(alarmSound) {
            AlarmAudioData(
                audioSrc = url,
                title = title,
                imageUrl = imageUrl,
                id = id
            )
        }

    /**
     * The audio URL comes from the caller, not the config. The config's name becomes the title,
     * and no image is set.
     */
    override fun fromBreathing(activeBreathingConfig: ActiveBreathingConfig, url: String): Sourced =
            with(activeBreathingConfig) {
                BreathingAudioData(
                        audioSrc = url,
                        id = id,
                        title = name
                )
            }

    /**
     * The items keep the order of medias, and an empty list yields a ConcatAudioData with no
     * sources. The playlist id is whatever the caller passes, separate from the item ids.
     */
    override fun toPlaylist(id: Long, medias: List<Media>): AudioSourceData {
        val items = medias.map { toTrack(it) }
        return ConcatAudioData(
                id = id,
                sources = items
        )
    }

    /**
     * The when has no else branch, so Media must be a closed type with exactly these two cases; a
     * new case stops this from compiling until it is handled.
     */
    fun toTrack(media: Media): Sourced {
        // Voice clips play from the file's absolute path. Silence is built from media.duration,
        // with the other two arguments fixed.
        return when (media) {
            is Media.FileMedia -> VoiceAudioData(
                    audioSrc = media.file.absolutePath,
                    id = media.id
            )
            is Media.Silence -> SilenceAudioData(0, "", media.duration)
        }
    }
}
