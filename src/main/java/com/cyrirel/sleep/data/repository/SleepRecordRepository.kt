package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.factory.screen.report.ListenedSounds
import com.cyrirel.sleep.meditation.models.MeditationVoiceKey
import com.cyrirel.sleep.ritual.BoostSleepRequest
import com.cyrirel.sleep.ritual.ListenedMeditationRequest
import com.cyrirel.sleep.ritual.ListenedSoundRequest
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.stats.InAppReviewState
import com.cyrirel.sleep.stats.SleepInterval
import com.cyrirel.sleep.stats.SleepRecord
import com.cyrirel.sleep.stats.SleepRecordRequest
import e.c.b_2
import e.c.h_2
import io.reactivex.Single
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

interface SleepRecordRepository {


    fun saveAlarm(request: BoostSleepRequest): b_2

    fun saveSleepGoal(request: ListenedMeditationRequest): b_2

    fun saveSleepSchedule(request: ListenedSoundRequest): b_2

    fun updateSleepSession(record: SleepRecordRequest): b_2

    fun getSleepSession(id: Long): b_2

    fun deleteSleepSession(id: Long): b_2

    fun saveSleepSession(request: SleepRecordRequest): b_2

    fun saveSleepSessions(sessions: List<SleepRecord>): b_2

    fun clearSleepHistory(): b_2

    fun saveSleepRating(voiceKey: MeditationVoiceKey, rating: Int): b_2

    fun updateSleepDuration(id: Long, duration: Int): b_2

    fun observeSleepChanges(): h_2<Unit>

    val sleepDays: Single<List<LocalDate>>

    val sleepDates: Single<List<LocalDate>>

    val sleepCycles: Single<List<SleepRecord>>

    val sleepPreferences: Single<SleepTimer>

    fun getSleepStagesForDate(date: LocalDate): Single<List<List<SleepInterval>>>

    fun getSleepTimesForDate(date: LocalDate): Single<List<Duration>>

    fun getSleepSessionsForDate(date: LocalDate): Single<List<Duration>>

    val sleepSummary: Single<InAppReviewState>

    val sleepStatus: Single<ListenedSounds>
}
