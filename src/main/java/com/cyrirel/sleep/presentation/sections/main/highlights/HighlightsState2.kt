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

sealed class HighlightsState2 {
    object InitialState : HighlightsState2() {
        override fun withNewData(newData: VoiceHighlightsData): HighlightsState2 {
            return this
        }
    }

    data class EmptyState(
        val startDate: LocalDate,
        val autoDeleted: Boolean,
        val trackingEnabled: Boolean,
        val storageDays: Int
    ) : HighlightsState2() {
        override fun withNewData(newData: VoiceHighlightsData): EmptyState {
            return this
        }

        override fun withTrackingEnabled(enabled: Boolean): HighlightsState2 {
            return this.copy(trackingEnabled = enabled)
        }
    }

    data class ContentState(
        val periods: Map<Long, VoiceRecordsPeriod>,
        val selectedDayRecords: List<VoiceItemVm.RecordVm>,
        val messageVm: VoiceItemVm.MessageVm,
        val trackingEnabled: Boolean,
        val subscriptionState: SubscriptionState
    ) : HighlightsState2() {
        override fun withNewData(newData: VoiceHighlightsData): HighlightsState2 {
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

        override fun withPlayerState(playerState: PlayerState): HighlightsState2 {
            return this.copy(selectedDayRecords = updatePlayerState(selectedDayRecords, playerState))
        }

        override fun withProgress(progress: AudioProgress, state: PlayerState): HighlightsState2 {
            return this.copy(selectedDayRecords = updateProgress(selectedDayRecords, progress, state))
        }

        override fun withTrackingEnabled(enabled: Boolean): HighlightsState2 {
            return this.copy(trackingEnabled = enabled)
        }

        override fun withoutPeriod(periodId: Long, newData: VoiceHighlightsData) : HighlightsState2 {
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

        override fun withDataAndClock(data: VoiceHighlightsData, clock: Clock): HighlightsState2 {
            return this.copy(
                messageVm = messageFor(data.day.startDay, data.voiceStorageDays, data.voiceStoragePane, clock)
            )
        }
    }

    abstract fun withNewData(newData: VoiceHighlightsData): HighlightsState2

    open fun withPlayerState(playerState: PlayerState): HighlightsState2 {
        return this
    }

    open fun withProgress(progress: AudioProgress, state: PlayerState): HighlightsState2 {
        return this
    }

    open fun withTrackingEnabled(enabled: Boolean): HighlightsState2 {
        return this
    }

    open fun withoutPeriod(periodId: Long, newData: VoiceHighlightsData) : HighlightsState2 {
        return this
    }

    open fun withDataAndClock(data: VoiceHighlightsData, clock: Clock): HighlightsState2 {
        return this
    }
    companion object {
        fun create(data: VoiceHighlightsData, clock: Clock): HighlightsState2 {
            val day = data.day
            val periods = day.periods
            val list = RecordVm.create(day, PlayerState.Idle, data.subscriptionState)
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
            if (pane.interacted || pane.sessionsShown >= 10) {
                val startDayOfNextDay = startDay.E0(1)
                val startOfNextDay = startDayOfNextDay.F(VoiceRecordsDay.defaultStartTime)
                val today = LocalDateTime.now(clock)
                val todaySleepTime = today.Q().F(VoiceRecordsDay.defaultStartTime)
                val deadline = if (todaySleepTime < today) todaySleepTime.t0(1) else todaySleepTime
                val duration = Duration.between(startOfNextDay, deadline)
                val left = duration.T()

                val daysLeft = max(1, retentionInDays - left).toInt()
                return if (daysLeft <= 3) {
                    MessageVm.WillDeleteVm(daysLeft = daysLeft)
                } else {
                    MessageVm.IdleVm
                }
            } else {
                return MessageVm.ChangeStorageVm(retentionInDays)
            }
        }
    }
}
