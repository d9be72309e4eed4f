/*
 * Declares an RxJava contract over sleep records, listened sounds and meditations, and per-date
 * statistics: writes and clears return Completable, reads return Single, and observeSleepChanges
 * is a Flowable of Unit that only signals changes. Per-date queries take a LocalDate and return
 * lists, and the Duration lists allow null elements.
 */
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
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

interface SleepRecordRepository {


    fun saveAlarm(request: BoostSleepRequest): Completable

    fun saveListenedMeditation(request: ListenedMeditationRequest): Completable

    fun saveListenedSound(request: ListenedSoundRequest): Completable

    fun updateSleepSession(record: SleepRecordRequest): Completable

    /**
     * clearListenedSounds and clearListenedMeditations each take a Long id, unlike
     * clearSleepHistory, which takes nothing.
     */
    fun clearListenedSounds(id: Long): Completable

    fun clearListenedMeditations(id: Long): Completable

    fun saveSleepSession(request: SleepRecordRequest): Completable

    fun saveSleepSessions(sessions: List<SleepRecord>): Completable

    fun clearSleepHistory(): Completable

    fun saveSleepRating(voiceKey: MeditationVoiceKey, rating: Int): Completable

    /**
     * Takes duration as a plain Int, and the signature does not fix its unit.
     */
    fun updateSleepDuration(id: Long, duration: Int): Completable

    fun observeSleepChanges(): Flowable<Unit>

    fun getSleepDays(): Single<List<LocalDate>>

    fun getSleepDates(): Single<List<LocalDate>>

    fun getSleepCycles(): Single<List<SleepRecord>>

    fun getSleepPreferences(): Single<SleepTimer>

    /**
     * Returns a nested list: an outer list whose elements are SleepInterval lists.
     */
    fun getSleepStagesForDate(date: LocalDate): Single<List<List<SleepInterval>>>

    /**
     * Elements may be null, so callers must handle each missing Duration on its own.
     */
    fun getSleepTimesForDate(date: LocalDate): Single<List<Duration?>>

    fun getSleepSessionsForDate(date: LocalDate): Single<List<Duration?>>

    fun getSleepSummary(): Single<InAppReviewState>

    fun getSleepStatus(): Single<ListenedSounds>
}
