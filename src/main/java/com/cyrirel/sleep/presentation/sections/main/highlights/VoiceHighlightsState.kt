/*
 * Models the voice-records part of the highlights screen as immutable states. create picks
 * EmptyState or ContentState from fresh data, and each with… method returns a new state for one
 * kind of event: new data, player updates, a tracking toggle, a removed period or a message
 * refresh against a clock. States are never mutated; every change is made through copy. The base
 * class answers each event with the same instance, so a state reacts only to the methods it
 * overrides.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.highlights.model.VoiceHighlightsData
import com.cyrirel.sleep.highlights.model.VoiceStoragePane
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm.MessageVm
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm.RecordVm
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import kotlin.math.max

sealed class VoiceHighlightsState {
    /**
     * Placeholder state that ignores new data and, through the base defaults, every other event,
     * so it only changes when replaced by a state built elsewhere, such as by create.
     */
    object InitialState : VoiceHighlightsState() {
        override fun withNewData(newData: VoiceHighlightsData): VoiceHighlightsState {
            return this
        }
    }

    data class EmptyState(
        val startDate: LocalDate,
        val autoDeleted: Boolean,
        val trackingEnabled: Boolean,
        val storageDays: Int
    ) : VoiceHighlightsState() {
        /**
         * New data leaves an empty state as it is; the tracking toggle is the only event that
         * changes it.
         */
        override fun withNewData(newData: VoiceHighlightsData): EmptyState {
            return this
        }

        override fun withTrackingEnabled(enabled: Boolean): VoiceHighlightsState {
            return this.copy(trackingEnabled = enabled)
        }
    }

    data class ContentState(
        val periods: Map<Long, VoiceRecordsPeriod>,
        val selectedDayRecords: List<VoiceItemVm.RecordVm>,
        val messageVm: VoiceItemVm.MessageVm,
        val trackingEnabled: Boolean,
        val subscriptionState: SubscriptionState
    ) : VoiceHighlightsState() {
        override fun withNewData(newData: VoiceHighlightsData): VoiceHighlightsState {
            // Example: records with periodIds 1, 1 and 2 and new periods 2 and 3 give shownIds
            // {2}, so one record stays while periods becomes {2, 3}. Records for the new period 3
            // are not added, because records are only filtered here and never rebuilt.
            val currentStateIds = this.selectedDayRecords.map { it.periodId }
            val newIds = newData.day.periods.map { it.id }
            // Records survive only if their period is still present in the new data
            val shownIds = currentStateIds.intersect(newIds)
            val filteredRecords = this.selectedDayRecords
                .toMutableList()
                .apply {
                    this.removeIf { !shownIds.contains(it.periodId) }
                }
            return this.copy(
                periods = newData.day.periods.associateBy {
                    it.id
                },
                selectedDayRecords = filteredRecords,
                messageVm = if (filteredRecords.isNotEmpty()) messageVm else VoiceItemVm.MessageVm.AllDeletedVm
            )
        }

        /**
         * Updating the records is left to the list extensions playerStateChanged and
         * playerProgressChanged; this state only stores their result.
         */
        override fun withPlayerState(playerState: PlayerState): VoiceHighlightsState {
            return this.copy(selectedDayRecords = selectedDayRecords.playerStateChanged(playerState))
        }

        override fun withProgress(progress: AudioProgress, state: PlayerState): VoiceHighlightsState {
            return this.copy(selectedDayRecords = selectedDayRecords.playerProgressChanged(progress, state))
        }

        override fun withTrackingEnabled(enabled: Boolean): VoiceHighlightsState {
            return this.copy(trackingEnabled = enabled)
        }

        /**
         * Drops the period's records and its map entry by id, and an unknown id changes neither.
         * As in withNewData, an empty record list turns the message into AllDeletedVm.
         */
        override fun withoutPeriod(periodId: Long, newData: VoiceHighlightsData) : VoiceHighlightsState {
            val newRecords = this.selectedDayRecords.toMutableList().apply {
                this.removeAll { it.periodId == periodId }
            }
            val newPeriods = this.periods.toMutableMap().apply {
                this.remove(periodId)
            }
            return this.copy(
                periods = newPeriods,
                selectedDayRecords = newRecords,
                messageVm = if (newRecords.isNotEmpty()) this.messageVm else VoiceItemVm.MessageVm.AllDeletedVm
            )
        }

        /**
         * Recomputes only the message from the data and the clock; periods and records are kept as
         * they are.
         */
        override fun withDataAndClock(data: VoiceHighlightsData, clock: Clock): VoiceHighlightsState {
            return this.copy(
                messageVm = messageFor(data.day.startDay, data.voiceStorageDays, data.voiceStoragePane, clock)
            )
        }
    }

    abstract fun withNewData(newData: VoiceHighlightsData): VoiceHighlightsState

    /**
     * Because these defaults return the same instance, InitialState ignores all of them and
     * EmptyState ignores all but the tracking toggle.
     */
    open fun withPlayerState(playerState: PlayerState): VoiceHighlightsState {
        return this
    }

    open fun withProgress(progress: AudioProgress, state: PlayerState): VoiceHighlightsState {
        return this
    }

    open fun withTrackingEnabled(enabled: Boolean): VoiceHighlightsState {
        return this
    }

    open fun withoutPeriod(periodId: Long, newData: VoiceHighlightsData) : VoiceHighlightsState {
        return this
    }

    open fun withDataAndClock(data: VoiceHighlightsData, clock: Clock): VoiceHighlightsState {
        return this
    }
    companion object {
        fun create(data: VoiceHighlightsData, clock: Clock): VoiceHighlightsState {
            val day = data.day
            val periods = day.periods
            // Records are built with the player idle. Whether the day counts as empty is decided
            // by this list, not by the periods, and day.deleted is passed on as autoDeleted.
            val list = RecordVm.fromDay(day, PlayerState.Idle, data.subscriptionState)
            return if (list.isEmpty()) {
                EmptyState(day.startDay, day.deleted, data.voiceTrackingEnabled, data.voiceStorageDays)
            } else {
                ContentState(periods.associateBy {
                    it.id
                }, list,
                    messageVm = messageFor(day.startDay, data.voiceStorageDays, data.voiceStoragePane, clock ),
                    trackingEnabled = data.voiceTrackingEnabled,
                    subscriptionState = data.subscriptionState
                )
            }
        }

        // Asks to change storage until the pane was used; otherwise warns when deletion is at most 3 days away
        fun messageFor(startDay: LocalDate,
                       retentionInDays: Int,
                       pane: VoiceStoragePane,
                       clock: Clock
        ): MessageVm {
            // Ten shown sessions count the same as an interaction and end the change-storage
            // prompt.
            if (pane.interacted || pane.sessionsShown >= 10) {
                val startDayOfNextDay = startDay.plusDays(1)
                val startOfNextDay = startDayOfNextDay.atTime(VoiceRecordsDay.defaultStartTime)
                val today = LocalDateTime.now(clock)
                val todaySleepTime = today.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime)
                // The deadline is the next defaultStartTime at or after now: today's if it has not
                // passed yet or is exactly now, otherwise tomorrow's.
                val deadline = if (todaySleepTime < today) todaySleepTime.plusDays(1) else todaySleepTime
                // Both ends fall at defaultStartTime, so left is a whole number of days. Example:
                // startDay Monday gives Tuesday at that time; now on Thursday after it gives
                // Friday, so left = 3, and 5 retention days give daysLeft = 2 and WillDeleteVm(2).
                // max keeps daysLeft at 1 or more once left reaches the retention period.
                val duration = Duration.between(startOfNextDay, deadline)
                val left = duration.toDays()

                val daysLeft = max(1, retentionInDays - left).toInt()
                return if (daysLeft <= 3) {
                    MessageVm.WillDeleteVm(days = daysLeft)
                } else {
                    MessageVm.IdleVm
                }
            } else {
                return MessageVm.ChangeStorageVm(retentionInDays)
            }
        }
    }
}
