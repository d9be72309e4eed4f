/*
 * Holds what the trends screen renders for one date range, built by fromData from TrendsData. With
 * tracked data, durations and debts become hour floats, intervals become chart ranges, and each
 * day gets a bed and wake time. Without data, DemoData seeded from startDate fills the charts and
 * the no-data label and demo overlay flags turn on. The per-day lists follow the order of their
 * source lists.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.TrendsData
import com.cyrirel.sleep.util.toHoursFloat
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit.MINUTES

data class TrendsState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val showNoDataLabel: Boolean,
    val showUnlockLabel: Boolean,
    val showStatsDemoOverlay: Boolean,
    val numberOfNightsTracked: Int,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val scheduleBedTime: LocalTime,
    val scheduleWakeTime: LocalTime,
    val sleepDuration: List<Float?>,
    val sleepDebt: List<Float?>,
    val sleepIntervals: List<List<Pair<Float, Float>>>,
    val bedTimes: List<LocalDateTime?>,
    val wakeTimes: List<LocalDateTime?>
) {


    companion object {
        /**
         * In both branches hasPrevious is always true, showUnlockLabel is always false, and
         * hasNext holds only while endDate is strictly before endOfWeek. numberOfNightsTracked
         * comes from data even when demo values are shown.
         */
        fun fromData(data: TrendsData, startDate: LocalDate, endDate: LocalDate, endOfWeek: LocalDate): TrendsState {
            return if (data.hasData()) {
                TrendsState(
                    startDate,
                    endDate,
                    false,
                    false,
                    false,
                    data.numberOfNightsTracked,
                    true,
                    endDate.isBefore(endOfWeek),
                    data.bedTime,
                    data.wakeTime,
                    data.sleepDurations.map { it?.toHoursFloat() },
                    data.sleepDebts.map { it?.toHoursFloat() },
                    data.intervals.map { list ->
                        list.map { it.chartRange }
                    },
                    data.intervals.map { list ->
                        list.mapNotNull { entry ->
                            entry.sleepStartTime
                        }.firstOrNull()
                    }.map {
                        // Each day's bedtime is the first non-null sleepStartTime among its
                        // intervals, or null if there is none. It is cut to whole minutes, so
                        // 23:14:52 becomes 23:14.
                        it?.truncatedTo(MINUTES)
                    },
                    data.intervals.map { list ->
                        list.mapNotNull { entry ->
                            entry.sleepEndTime
                        }.lastOrNull()
                    }.map {
                        // Wake time mirrors the bedtime logic with the last non-null sleepEndTime
                        // of the day.
                        it?.truncatedTo(MINUTES)
                    }
                )
            } else {
                // Without tracked data the charts show demo values under an overlay
                val demo = DemoData(startDate)
                // In the demo branch, the schedule times come from demo.dayStart and demo.dayEnd,
                // and the sleep debt chart is fed demo.roundedDurations.
                TrendsState(
                    startDate,
                    endDate,
                    true,
                    false,
                    true,
                    data.numberOfNightsTracked,
                    true,
                    endDate.isBefore(endOfWeek),
                    demo.dayStart,
                    demo.dayEnd,
                    demo.durations.map { it?.toHoursFloat() },
                    demo.roundedDurations.map { it?.toHoursFloat() },
                    demo.entriesByDay.map { day ->
                        day.map { it.chartRange }
                    },
                    demo.bedtimes,
                    demo.wakeTimes
                )

            }
        }
    }
}
