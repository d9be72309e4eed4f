/*
 * Loads alarm, calming-sound, story and meditation catalogs from JSON assets bundled with the app,
 * and rewrites their relative audio and image names into asset and drawable URIs. getSounds
 * chooses between two catalogs based on two stored version strings. The regular catalog is built
 * from two JSON files and has its paths rewritten, while the migration catalog is read from one
 * file as it is. Alarm sounds are parsed lazily inside a Single, but getSounds parses on the
 * calling thread. Meditation and story audio go through MeditationUrlMapper, while calming-sound
 * audio is rewritten here.
 */
package com.cyrirel.sleep.sounds.repository

import com.cyrirel.sleep.meditation.models.AlarmSound
import android.content.Context
import com.cyrirel.sleep.rest.models.sound.SleepSoundVoiceResponse
import com.cyrirel.sleep.rest.models.sound.SoundResponseItem
import com.cyrirel.sleep.rest.models.sound.SoundTabResponse
import com.cyrirel.sleep.rest.models.sound.SoundsResponse
import com.cyrirel.sleep.sounds.models.AlarmSoundLocalModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrirel.sleep.settings.AppSettings
import io.reactivex.Single
import java.io.InputStreamReader
import java.util.Comparator

class SoundsFileStoreImpl(
    private val appContext: Context,
    private val gson: Gson,
    private val deviceManager: AppSettings,
    private val versionComparator: Comparator<String>
) : SoundsFileStore {

    private val packageName = appContext.packageName
    private val drawableUriPrefix = "android.resource://$packageName/drawable/"

    override fun getAlarmSounds(): Single<List<AlarmSound>> {
        // The asset is opened and parsed only when the Single is subscribed, on the subscribing
        // thread unless the caller sets a scheduler.
        return Single.fromCallable {
            val type = object : TypeToken<List<AlarmSoundLocalModel>>() {}.type
            gson.fromJson<List<AlarmSoundLocalModel>>(
                InputStreamReader(appContext.assets.open("sounds/json/alarms.json"), "UTF-8"),
                type
            ).map {
                AlarmSound(
                    id = it.id,
                    url = "file:///android_asset/sounds/mp3/alarm/${it.sound}",
                    previewUrl = it.previewSound?.let { "file:///android_asset/sounds/mp3/alarm_preview/$it" }
                        ?: "file:///android_asset/sounds/mp3/alarm/${it.sound}",
                    title = it.title,
                    imageUrl = drawableUriPrefix + it.image,
                    isPremium = it.premium
                )
            }
        }
    }

    private fun loadCalmingSounds(): List<SoundTabResponse> {
        val type = object : TypeToken<List<SoundTabResponse>>() {}.type
        return gson.fromJson<List<SoundTabResponse>>(
            InputStreamReader(appContext.assets.open("sounds/json/calming_sounds.json"), "UTF-8"),
            type
        ).map { soundTab ->
            soundTab.copy(
                items = soundTab.items.map { sound ->
                    if (sound is SoundResponseItem.Category) {
                        // Categories are unpacked one level deep, and each child is cast to
                        // CalmingSound, so any other child type throws ClassCastException.
                        sound.copy(items = sound.items.map { calmingSound ->
                            (calmingSound as SoundResponseItem.CalmingSound).toCalmingSound()
                        })
                    } else {
                        (sound as SoundResponseItem.CalmingSound).toCalmingSound()
                    }
                }
            )
        }
    }


    /**
     * Prefixes the image and rebuilds the sound with the sleep asset path, keeping its duration,
     * while the other fields are copied unchanged.
     */
    private fun SoundResponseItem.CalmingSound.toCalmingSound(): SoundResponseItem.CalmingSound =
        copy(
            image = drawableUriPrefix + this.image,
            sound = SleepSoundVoiceResponse(
                "file:///android_asset/sounds/mp3/sleep/${sound.url}",
                sound.duration
            )
        )

    override fun getSounds(): SoundsResponse {
        // Users who upgraded across 3.9.0 get the migration sound set
        return if (versionComparator.compare(
                deviceManager.appVersion,
                "3.9.0"
            ) >= 0 && versionComparator.compare(deviceManager.versionName, "3.9.0") < 0
        ) {
            loadMigratedSounds()
        } else {
            loadSounds()
        }
    }

    private fun loadSounds(): SoundsResponse {
        val meditations = loadMeditations()
        val calmingSounds = loadCalmingSounds()
        return SoundsResponse(
            storiesAndMeditations = meditations,
            sleeps = calmingSounds
        )
    }

    private fun loadMeditations(): List<SoundTabResponse> {
        val type = object : TypeToken<List<SoundTabResponse>>() {}.type
        return gson.fromJson<List<SoundTabResponse>>(
            InputStreamReader(
                appContext.assets.open("sounds/json/stories_and_meditations.json"),
                "UTF-8"
            ),
            type
        ).map { soundTab ->
            soundTab.copy(
                items = soundTab.items.map { sound ->
                    when (sound) {
                        is SoundResponseItem.Category -> sound.copy(items = sound.items.map { category ->
                            when (category) {
                                is SoundResponseItem.Meditation -> category.mapMeditation()
                                else -> (category as SoundResponseItem.Story).mapStory()
                            }
                        })
                        is SoundResponseItem.Meditation -> sound.mapMeditation()
                        else -> (sound as SoundResponseItem.Story).mapStory()
                    }
                }
            )
        }
    }

    private fun SoundResponseItem.Story.mapStory(): SoundResponseItem.Story = copy(
        image = drawableUriPrefix + image,
        sound = MeditationUrlMapper(sound)
    )

    /**
     * sound1 is always mapped, while the optional sound2 stays null when it is absent.
     */
    private fun SoundResponseItem.Meditation.mapMeditation(): SoundResponseItem.Meditation =
        copy(
            image = drawableUriPrefix + image,
            sound1 = MeditationUrlMapper(sound1),
            sound2 = sound2?.let { MeditationUrlMapper(it) }
        )

    private fun loadMigratedSounds(): SoundsResponse {
        // The migration catalog is returned exactly as parsed, with no drawable or asset prefixes
        // added, unlike loadSounds.
        return gson.fromJson(
            InputStreamReader(
                appContext.assets.open("sounds/json/sounds_migration_3_9_0.json"),
                "UTF-8"
            ), SoundsResponse::class.java
        )
    }

    companion object
}
