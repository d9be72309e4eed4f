/*
 * Describes a half-hour slot of voice recordings and builds these slots for one day. buildPeriods
 * cuts the 24 hours from 20:00 on the given date into 48 slots. It assigns each record to the slot
 * holding its start, sums durations and counts records that overrun the slot. It then marks which
 * slots are freemium and drops the empty ones.
 */
package com.cyrirel.sleep.voicerecord

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

data class VoiceRecordsPeriod(
    val id: Long,
    val start: LocalDateTime,
    val records: List<VoiceRecord>,
    val totalDuration: Long,
    val shiftedCount:Int,
    val freemium: Boolean
) {

    companion object {

        /**
         * Records starting before 20:00 on the date or at or after 20:00 the next day fall into no
         * slot and are lost.
         */
        fun buildPeriods(day: Pair<LocalDate, List<VoiceRecord>>): List<VoiceRecordsPeriod> {
            val dayNumber = day.first
            val records = day.second

            val slotDuration: Long = 30
            val minutesInDay = Duration.ofHours(24).toMinutes()
            val startHour = dayNumber.atTime(VoiceRecordsDay.defaultStartTime)
            // 1440 / 30 gives 48 slots; for example, slot 3 runs from 21:30 to 22:00.
            val periodsPerDay = minutesInDay / slotDuration

            var lastIndex = 0
            var lastTotal = 0

            return (0 until periodsPerDay).map { periodNumber ->
                val start = startHour.plusMinutes(slotDuration * periodNumber)
                val end = start.plusMinutes(slotDuration)
                // counts records that begin in this period but run past its end
                var shifted = 0
                val periodRecords = records
                    .filter {
                        val s = it.start
                        val e = s.plus(it.duration, ChronoUnit.MILLIS)
                        val inPeriod = s >= start && s < end
                        if (inPeriod && e > end) {
                            shifted++
                        }
                        inPeriod
                    }

                // Overrunning records count in full here, so totalDuration can exceed the slot's
                // 30 minutes.
                val duration = periodRecords.fold(0) { total, next -> total + next.duration.toInt() }

                // This is evaluated before the counters change. The first non-empty slot is always
                // freemium, and the second only if the first totalled under 15000 ms: a first slot
                // of 12000 ms makes it freemium, 20000 ms does not.
                val freemium =
                    lastIndex == 0 || (lastIndex == 1 && lastTotal < 15000)

                if (periodRecords.isNotEmpty()) {
                    lastIndex ++
                    lastTotal = duration
                }

                VoiceRecordsPeriod(
                    id = start.hashCode().toLong(),
                    start = start,
                    records = periodRecords,
                    totalDuration = duration.toLong(),
                    shiftedCount = shifted,
                    freemium = freemium
                )
            }.filter { it.records.isNotEmpty() }
        }
    }
}
