/*
 * Declares the local content store for sleep sounds, meditations and their sound-level settings.
 * Queries and setting writes return Rx types the caller must subscribe to, while deletes and
 * record inserts are plain Unit methods.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.CurrentMeditationEntity
import com.cyrirel.sleep.database.content.SoundEntitiesWrapper
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.MeditationSoundsTab
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.SleepSoundsTab
import io.reactivex.Completable
import io.reactivex.Single

interface SleepStore {

    fun getStatuses(): Single<List<SleepSoundsTab>>

    /**
     * The Maybe yields at most one current meditation, whereas observeLastSession's Flowable can
     * keep emitting.
     */
    fun observeSessions(): io.reactivex.Maybe<CurrentMeditationEntity>

    fun observeLastSession(): io.reactivex.Flowable<CurrentMeditationEntity>

    fun getHistory(): Single<List<Meditation>>

    fun deleteSession(id: Long)

    /**
     * Each setting is a single key-to-level pair; getSettingsMap returns them keyed by
     * MeditationKey, so there is one level per key.
     */
    fun insertSetting(setting: Pair<MeditationKey, MeditationSoundLevel>): Completable

    fun saveSetting(setting: Pair<MeditationKey, MeditationSoundLevel>): Completable

    fun insertRecord(entities: SoundEntitiesWrapper)

    fun deleteRecord(id: Long)

    fun getPlans(): Single<List<SleepSound>>

    fun deletePlan(id: Long)

    fun getPlanEntries(): Single<List<MeditationSoundsTab>>

    fun deleteReminder(id: Long)

    fun deleteAlarm(id: Long)

    fun deleteEntry(id: Long)

    fun getSettingsMap(): Single<Map<MeditationKey, MeditationSoundLevel>>
}
