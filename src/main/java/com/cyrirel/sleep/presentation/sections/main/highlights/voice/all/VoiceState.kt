/*
 * Models the voice-highlights screen as immutable state: Empty when the selected day yields no
 * record view models, and Content when there are records to show. Factory.create builds the first
 * state from VoiceRecordsData. Each later event returns a new instance through withPlayerState,
 * withProgress, withData or removeRecord, and none of them mutates the state. Empty inherits the
 * base no-op methods, so player, progress and data updates leave it unchanged.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.stats.VoiceRecordsData
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsState
import com.cyrirel.sleep.presentation.sections.main.highlights.VoiceHighlightsState
import com.cyrirel.sleep.presentation.sections.main.highlights.playerStateChanged
import com.cyrirel.sleep.presentation.sections.main.highlights.playerProgressChanged
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Every case carries the loaded data and the day navigation bounds, so callers can read them
 * without checking which case they hold.
 */
sealed class VoiceState(
    open val data: VoiceRecordsData, open val selectedDateStart: LocalDate,
    open val nextDayStart: LocalDateTime?, open val prevDayStart: LocalDateTime?
) {

    /**
     * The base implementations return this, so only cases that override them react to events.
     */
    open fun withPlayerState(playerState: PlayerState): VoiceState = this
    open fun withProgress(progress: AudioProgress, state: PlayerState): VoiceState = this

    open fun withData(newData: VoiceRecordsData, clock: Clock): VoiceState = this

    /**
     * autoDeleted is copied from day.deleted, which lets an empty day whose records were removed
     * automatically be told apart from one that never had any.
     */
    data class Empty(
        override val data: VoiceRecordsData, override val selectedDateStart: LocalDate,
        override val nextDayStart: LocalDateTime?, override val prevDayStart: LocalDateTime?, val autoDeleted: Boolean
    ) : VoiceState(data, selectedDateStart, nextDayStart, prevDayStart)

    /**
     * periods maps each period id to its period, so a RecordVm can be resolved through its
     * periodId.
     */
    data class Content(
        override val selectedDateStart: LocalDate,
        override val data: VoiceRecordsData,
        override val nextDayStart: LocalDateTime?,
        override val prevDayStart: LocalDateTime?,
        val day: VoiceRecordsDay,
        val periods: Map<Long, VoiceRecordsPeriod>,
        val selectedDayRecords: List<VoiceItemVm.RecordVm>,
        val messageVm: VoiceItemVm.MessageVm
    ) : VoiceState(data, selectedDateStart, nextDayStart, prevDayStart) {

        override fun withPlayerState(playerState: PlayerState): VoiceState =
            copy(selectedDayRecords = selectedDayRecords.playerStateChanged(playerState))

        override fun withProgress(progress: AudioProgress, state: PlayerState): VoiceState =
            copy(selectedDayRecords = selectedDayRecords.playerProgressChanged(progress, state))

        /**
         * Keeps only the records whose ids are still present in the new day and never adds new
         * ones. For example, current ids [1,2,3] and new ids [2,3,4] keep records 2 and 3.
         */
        override fun withData(newData: VoiceRecordsData, clock: Clock): VoiceState {
            val ids = selectedDayRecords.map { it.periodId }
            val newIds = newData.day.periods.map { it.id }
            val totalIds = ids.intersect(newIds)

            val records = selectedDayRecords.toMutableList()
            // The state stays Content even when this leaves no records, and the message then
            // switches to AllDeletedVm.
            records.removeIf { !totalIds.contains(it.periodId) }

            // The lookup is rebuilt from the new day, so it can hold ids that have no remaining
            // RecordVm.
            val map = newData.day.periods.associateBy { it.id }
            return copy(
                periods = map,
                selectedDayRecords = records,
                messageVm = if (records.isEmpty()) VoiceItemVm.MessageVm.AllDeletedVm else VoiceHighlightsState.messageFor(
                    newData.day.startDay,
                    newData.voiceStorageDays,
                    newData.voiceStoragePane,
                    clock
                )
            )
        }

        /**
         * Drops every record with the given periodId and its map entry, and takes the day from
         * newData. The current message is kept unless the list becomes empty.
         */
        fun removeRecord(id: Long, newData: VoiceRecordsData): VoiceState {
            val records = selectedDayRecords.toMutableList()
            records.removeAll { it.periodId == id }
            val day = newData.day
            val map = periods.toMutableMap()
            map.remove(id)
            return copy(
                data = newData,
                day = day,
                periods = map,
                selectedDayRecords = records,
                messageVm = if (records.isEmpty()) VoiceItemVm.MessageVm.AllDeletedVm else messageVm
            )
        }
    }

    companion object Factory {

        fun create(data: VoiceRecordsData, clock: Clock): VoiceState {
            val day = data.day
            val periods = day.periods
            // Record view models start in PlayerState.Idle, and the subscription state is passed
            // so each record can reflect it.
            val records =
                VoiceItemVm.RecordVm.fromDay(day, PlayerState.Idle, data.subscriptionState)
            // An empty record list produces Empty even when day.periods is not empty, because the
            // decision rests on the built records.
            if (records.isEmpty()) {
                return Empty(
                    data = data,
                    selectedDateStart = day.startDay,
                    nextDayStart = data.nextDayStart,
                    prevDayStart = data.prevDayStart,
                    autoDeleted = day.deleted
                )
            }

            val map = periods.associateBy { it.id }
            // The storage message depends on the day's start, the storage settings and the clock,
            // so the same data can give a different message on another day.
            val messageVm = VoiceHighlightsState.messageFor(
                day.startDay,
                data.voiceStorageDays,
                data.voiceStoragePane,
                clock
            )

            return Content(
                selectedDateStart = day.startDay,
                data = data,
                nextDayStart = data.nextDayStart,
                prevDayStart = data.prevDayStart,
                day = day,
                periods = map,
                selectedDayRecords = records,
                messageVm = messageVm
            )
        }
    }
}
