/*
 * Declares an RxJava contract over meditation models: writes, updates and deletes return
 * Completable, reads return Single, and observeSleepStats is a Flowable of Unit that only signals
 * that something changed. Entries pair a MeditationKey with a MeditationSoundLevel, the same shape
 * as the map from getSleepStatsMap.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.meditation.models.MeditationSettings
import com.cyrirel.sleep.meditation.models.MeditationSoundLevel
import com.cyrirel.sleep.meditation.models.MeditationSoundsTab
import com.cyrirel.sleep.meditation.models.PreCacheRequest
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.meditation.models.SleepSoundsTab
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface SleepStatsRepository {

    fun saveSleepStats(sleepStats: PreCacheRequest): Completable

    fun saveSleepStatsKey(key: MeditationKey): Completable

    /**
     * The Pair holds exactly one key and one level, so each call handles one entry.
     */
    fun saveSleepStatsEntry(sleepStat: Pair<MeditationKey, MeditationSoundLevel>): Completable

    /**
     * Takes the same Pair shape as saveSleepStatsEntry, one entry per call.
     */
    fun updateSleepStatsEntry(sleepStat: Pair<MeditationKey, MeditationSoundLevel>): Completable

    /**
     * updateSleepStatsTime and deleteSleepStats address records by Long id, while the Key methods
     * address them by MeditationKey.
     */
    fun updateSleepStatsTime(id: Long): Completable

    fun observeSleepStats(): Flowable<Unit>

    fun deleteSleepStatsKey(key: MeditationKey): Completable

    fun deleteSleepStats(id: Long): Completable

    fun resetSleepStats(): Completable

    fun getSleepStats(): Single<CurrentMeditation>

    fun getSleepRecords(): Single<List<AlarmSound>>

    fun getSleepStatsDetail(): Single<MeditationSettings>

    fun getSleepStatsItems(): Single<List<MeditationSoundsTab>>

    fun getSleepStatsList(): Single<List<SleepSound>>

    fun getSleepStatsHistory(): Single<List<Meditation>>

    fun getSleepStatsSummaries(): Single<List<SleepSoundsTab>>

    /**
     * A Map holds one level per key, so one key can never appear twice.
     */
    fun getSleepStatsMap(): Single<Map<MeditationKey, MeditationSoundLevel>>

}
