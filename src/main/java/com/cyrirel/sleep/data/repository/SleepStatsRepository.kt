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
import e.c.b_2
import e.c.h_2
import io.reactivex.Single

interface SleepStatsRepository {

    fun saveSleepStats(sleepStats: PreCacheRequest): b_2

    fun saveSleepStatsKey(key: MeditationKey): b_2

    fun saveSleepStatsEntry(sleepStat: Pair<MeditationKey, MeditationSoundLevel>): b_2

    fun updateSleepStatsEntry(sleepStat: Pair<MeditationKey, MeditationSoundLevel>): b_2

    fun updateSleepStatsTime(id: Long): b_2

    fun observeSleepStats(): h_2<Unit>

    fun deleteSleepStatsKey(key: MeditationKey): b_2

    fun deleteSleepStats(id: Long): b_2

    fun resetSleepStats(): b_2

    val sleepStats: Single<CurrentMeditation>

    val sleepRecords: Single<List<AlarmSound>>

    val sleepStatsDetail: Single<MeditationSettings>

    val sleepStatsItems: Single<List<MeditationSoundsTab>>

    val sleepStatsList: Single<List<SleepSound>>

    val sleepStatsHistory: Single<List<Meditation>>

    val sleepStatsSummaries: Single<List<SleepSoundsTab>>

    val sleepStatsMap: Single<Map<MeditationKey, MeditationSoundLevel>>

}
