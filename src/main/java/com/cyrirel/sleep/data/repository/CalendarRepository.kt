/*
 * Declares an RxJava contract over dates and VoiceRecords types: writes return Completable, reads
 * return Single, two parameterless streams emit Unit as bare change signals, and two date lookups
 * return Maybe, which may finish empty with no value.
 */
package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.voicerecord.SaveVoiceRecordRequest
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface CalendarRepository {

    fun getTrackedNights(): Single<List<LocalDate>>

    fun getDateEntries(): Single<List<VoiceRecordsDay>>

    fun saveDateEntry(request: VoiceRecordsPeriod): Completable

    fun saveDateNote(request: SaveVoiceRecordRequest): Completable

    fun clearDates(): Completable

    fun deleteDate(day: Int): Completable

    fun saveDates(days: List<Long>): Completable

    /**
     * Unit carries no data, so a subscriber that needs entries must read them again through a
     * Single method after each emission.
     */
    fun observeDates(): Observable<Unit>

    fun observeDateChanges(): Observable<Unit>

    fun observeDate(date: LocalDateTime): Maybe<LocalDateTime>

    fun observeDateRange(start: LocalDateTime): Maybe<LocalDateTime>

    fun isDateAvailable(month: Int): Single<Boolean>

    fun getDateEntry(date: LocalDateTime): Single<VoiceRecordsDay>
}
