/*
 * Defines the voice list items: one record item per recorded period of a day, plus message items.
 * fromDay makes one pass over each period's recordings, padding each one with silence to build a
 * playable media list and collecting normalized energy levels into a histogram. It picks the
 * player state and access type for each period from the current playback source and the
 * subscription.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.voicerecord.Media
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import org.threeten.bp.LocalTime
import kotlin.math.ceil
import kotlin.math.max

sealed class VoiceItemVm {

    data class RecordVm(
        val periodId: Long,
        val medias: List<Media>,
        val playerState: PlayerState,
        val totalPosition: Long,
        val totalDuration: Long,
        val start: LocalTime,
        val accessType: AccessType,
        val histogram: List<HistogramEntry>
    ) : VoiceItemVm() {

        companion object {

            fun fromDay(
                day: VoiceRecordsDay,
                playerState: PlayerState,
                subscriptionState: SubscriptionState
            ): List<RecordVm> {
                // Only the period whose id matches the player's current source gets the live
                // player state; every other period shows as idle.
                return day.periods.asSequence().map { period ->
                    val currentState =
                        if (playerState is PlayerState.SourcedState && playerState.audioSourceData.id == period.id) {
                            playerState
                        } else {
                            PlayerState.Idle
                        }

                    val medias = mutableListOf<Media>()

                    val histogram = mutableListOf<HistogramEntry>()
                    // histogram entries are collected until the first record without energy levels
                    period.records.fold(0) { histogramStopped, currentRecord ->

                        val durationToRoundTo = 500L

                        val delta = currentRecord.duration / durationToRoundTo.toFloat()
                        // Pads the recording up to the next multiple of 500 and then adds another
                        // 500, so with the leading silence each record spans whole 500 steps. For
                        // 1200, ceil(2.4) = 3 gives 1500 - 1200 + 500 = 800, so the record spans
                        // 500 + 1200 + 800 = 2500.
                        val missingSilenceEnd = (ceil(delta) * durationToRoundTo).toLong() -
                                currentRecord.duration +
                                durationToRoundTo
                        medias.addAll(
                            arrayOf(
                                Media.Silence(duration = durationToRoundTo, start = currentRecord.start.toLocalTime()),
                                Media.FileMedia(
                                    duration = currentRecord.duration,
                                    start = currentRecord.start.toLocalTime(),
                                    id = currentRecord.id,
                                    file = currentRecord.file
                                ),
                                Media.Silence(duration = missingSilenceEnd, start = currentRecord.start.toLocalTime())
                            )
                        )

                        if (histogramStopped == 0) {
                            currentRecord.energyLevels?.apply {
                                if (this.isNotEmpty()) {
                                    val minValue = this.minOrNull()!!
                                    val maxValue = this.maxOrNull()!!
                                    val delta = maxValue - minValue

                                    // Shifts the levels so the minimum is 0, raises each to at
                                    // least a tenth of the range, then divides by the range. For
                                    // levels 2, 4, 12 the range is 10 and the floor is 1, giving
                                    // 0.1, 0.2, 1.0 between a START entry of 1 and a SILENCE entry
                                    // of 0. If all levels are equal, every value is 0.
                                    val zeroNormalized = this.map { it - minValue }
                                    val replacement = delta / 10
                                    val normalized = listOf(HistogramEntry(type = EntryType.START, value = 1f)) + zeroNormalized
                                        .map { max(it, replacement) }
                                        .map { HistogramEntry(type = EntryType.VOICE, value = if (delta > 0f) it / delta else 0f) } +
                                            listOf(HistogramEntry(type = EntryType.SILENCE, value = 0f))
                                    histogram.addAll(normalized)
                                    return@fold histogramStopped
                                }
                            }
                        }

                        1
                    }

                    // Adds up the durations of all media, so the padding silences count toward the
                    // total.
                    val totalDuration = medias.fold(0) { result, media ->
                        result + media.duration.toInt()
                    }.toLong()

                    val start = period.start.toLocalTime()

                    RecordVm(
                        periodId = period.id,
                        medias = medias,
                        playerState = currentState,
                        totalDuration = totalDuration,
                        start = start,
                        totalPosition = 0,
                        accessType = when {
                            // A purchasable purchase makes every period FREE; without one,
                            // freemium periods are AD and the rest are PAID.
                            subscriptionState.hasPurchasablePurchase() -> AccessType.FREE
                            period.freemium -> AccessType.AD
                            else -> AccessType.PAID
                        },
                        histogram = histogram
                    )
                }.toList()
            }
        }
    }

    /**
     * Non-record rows: the adapter shows ChangeStorageVm in its own row and the others in the
     * message row.
     */
    sealed class MessageVm : VoiceItemVm() {
        object IdleVm : MessageVm()

        object AllDeletedVm : MessageVm()

        data class WillDeleteVm(
            val days: Int
        ) : MessageVm()

        data class ChangeStorageVm(
            val days: Int
        ) : MessageVm()
    }
}
