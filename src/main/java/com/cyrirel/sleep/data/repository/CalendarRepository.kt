package com.cyrirel.sleep.data.repository

import com.cyrirel.sleep.voicerecord.SaveVoiceRecordRequest
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import e.c.b_2
import e.c.m_2
import e.c.s
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

interface CalendarRepository {

    val dates: Single<List<LocalDate>>

    val dateEntries: Single<List<VoiceRecordsDay>>

    fun saveDateEntry(request: VoiceRecordsPeriod): b_2

    fun saveDateNote(request: SaveVoiceRecordRequest): b_2

    fun clearDates(): b_2

    fun deleteDate(day: Int): b_2

    fun saveDates(days: List<Long>): b_2

    fun observeDates(): s<Unit>

    fun observeDateChanges(): s<Unit>

    fun observeDate(date: LocalDateTime): m_2<LocalDateTime>

    fun observeDateRange(start: LocalDateTime): m_2<LocalDateTime>

    fun isDateAvailable(month: Int): Single<Boolean>

    fun getDateEntry(date: LocalDateTime): Single<VoiceRecordsDay>
}
