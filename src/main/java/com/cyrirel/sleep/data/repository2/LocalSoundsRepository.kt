package com.cyrirel.sleep.data.repository2

import android.content.ContentResolver
import android.content.Context
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.rest.models.sound.SleepSoundVoiceResponse
import com.cyrirel.sleep.rest.models.sound.SoundResponseItem
import com.cyrirel.sleep.rest.models.sound.SoundTabResponse
import com.cyrirel.sleep.rest.models.sound.SoundsResponse
import com.cyrirel.sleep.sounds.models.AlarmSoundLocalModel
import com.google.gson.Gson
import io.reactivex.Single
import java.io.IOException
import java.io.InputStreamReader
import java.util.Comparator
import java.util.concurrent.Callable

class LocalSoundsRepository(
    private val context: Context,
    private val gson: Gson,
    private val deviceManager: AppSettings,
    private val versionComparator: Comparator<String>
) : SoundsDataSource {

    private val packageName = context.packageName
    private val drawableBaseUri = "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/drawable/"


    /**
     * Items sit either directly in a tab or one level deep inside a Category, and all of them are
     * cast to CalmingSound. Any other item type throws ClassCastException.
     */
    private fun loadCalmingSounds(): List<SoundTabResponse> {
        val calmingSoundsString: List<SoundTabResponse> =
            gson.fromJson(
                InputStreamReader(
                    context.assets.open("sounds/json/calming_sounds.json"), "UTF-8"
                ), CalmingSoundTabListType().type
            )
        fun mapCalmingSound(s: SoundResponseItem.CalmingSound): SoundResponseItem.CalmingSound {
            return s.copy(
                image = drawableBaseUri + s.image,
                sound = SleepSoundVoiceResponse(
                    "file:///android_asset/sounds/mp3/sleep/${s.sound.url}",
                    s.sound.duration
                )
            )
        }

        return calmingSoundsString.map { tab ->
            tab.copy(items = tab.items.map { item ->
                when (item) {
                    is SoundResponseItem.Category -> {
                        item.copy(items = item.items.map {
                            mapCalmingSound(it as SoundResponseItem.CalmingSound)
                        })
                    }
                    else -> mapCalmingSound(item as SoundResponseItem.CalmingSound)
                }
            })
        }
    }

    /**
     * Recomputed on every read, so each access parses both asset files again.
     */
    private val buildSoundsResponse: SoundsResponse
        get() {
            return SoundsResponse(
                loadStoriesAndMeditations(),
                loadCalmingSounds()
            )
        }

    /**
     * Applies the same rewriting as loadCalmingSounds, but items may be meditations or stories.
     * Either kind can appear directly in a tab or inside a Category.
     */
    private fun loadStoriesAndMeditations(): List<SoundTabResponse> {
        val storiesAndMeditationsTabs: List<SoundTabResponse> =
            gson.fromJson(
                InputStreamReader(
                    context.assets.open("sounds/json/stories_and_meditations.json"), "UTF-8"
                ), StoryMeditationTabListType().type
            )
        // The optional second voice is mapped only when present and stays null otherwise.
        val meditationMapper: (SoundResponseItem.Meditation) -> SoundResponseItem.Meditation =
            {
                it.copy(
                    image = drawableBaseUri + it.image,
                    sound1 = MeditationVoiceMapper(it.sound1),
                    sound2 = it.sound2?.run(MeditationVoiceMapper::invoke)
                )

            }
        val storyMapper: (SoundResponseItem.Story) -> SoundResponseItem.Story = {
            it.copy(
                image = drawableBaseUri + it.image,
                sound = MeditationVoiceMapper(it.sound)
            )
        }
        return storiesAndMeditationsTabs.map { tab ->
            tab.copy(items = tab.items.map { item ->
                when (item) {
                    is SoundResponseItem.Category -> {
                        item.copy(
                            items =
                            item.items.map {
                                // Inside a Category, anything that is not a Meditation is cast to
                                // Story.
                                if (it is SoundResponseItem.Meditation) meditationMapper(it)
                                else storyMapper(it as SoundResponseItem.Story)
                            })
                    }
                    is SoundResponseItem.Meditation -> meditationMapper(item)
                    else -> storyMapper(item as SoundResponseItem.Story)
                }
            })
        }

    }

    /**
     * Parsed straight into SoundsResponse with no path rewriting, so its image and audio values
     * are used exactly as stored in that file.
     */
    private val loadMigratedSounds: SoundsResponse
        get() = gson.fromJson(
            InputStreamReader(context.assets.open("sounds/json/sounds_migration_3_9_0.json"), "UTF-8"),
            SoundsResponse::class.java
        )


    /**
     * The migration file is used only when appVersion compares at least 3.9.0 and versionName
     * compares below 3.9.0. For example, appVersion 3.9.1 with versionName 3.8.0 selects it, while
     * 3.9.1 with 3.9.1 builds the catalog. Failures to open an asset surface as IOException.
     */
    @Throws(IOException::class)
    override fun loadSounds(): SoundsResponse =
        if (versionComparator.compare(deviceManager.appVersion, "3.9.0") >= 0
            && versionComparator.compare(deviceManager.versionName, "3.9.0") < 0
        ) {
            loadMigratedSounds
        } else {
            buildSoundsResponse
        }

    override fun loadAlarmSounds(): Single<List<AlarmSound>> {
        // Parsing runs at subscription on the subscriber's thread, and an exception thrown while
        // reading is delivered as onError.
        return Single.fromCallable(Callable {
            val localSounds: List<AlarmSoundLocalModel> =
                gson.fromJson(
                    InputStreamReader(context.assets.open("sounds/json/alarms.json"), "UTF-8"),
                    AlarmSoundListType().type
                )


            localSounds.map {
                // Without previewSound the preview reuses the full alarm file. Otherwise it points
                // into the alarm_preview folder.
                AlarmSound(
                    url = "file:///android_asset/sounds/mp3/alarm/${it.sound}",
                    id = it.id,
                    previewUrl = it.previewSound?.run { "file:///android_asset/sounds/mp3/alarm_preview/$this" }
                        ?: "file:///android_asset/sounds/mp3/alarm/${it.sound}",
                    title = it.title,
                    imageUrl = drawableBaseUri + it.image,
                    isPremium = it.premium
                )
            }

        })
    }

}
