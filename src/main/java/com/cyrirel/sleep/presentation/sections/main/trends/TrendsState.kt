package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.TrendsData
import com.cyrirel.sleep.util.toHoursFloat
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import l.c.a.x.b_2.MINUTES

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
        fun fromData(data: TrendsData, startDate: LocalDate, endDate: LocalDate, endOfWeek: LocalDate): TrendsState {
            return if (data.hasData()) {
                TrendsState(
                    startDate,
                    endDate,
                    false,
                    false,
                    false,
                    data.getNumberOfNightsTracked(),
                    true,
                    endDate.M(endOfWeek),
                    data.getBedTime(),
                    data.getWakeTime(),
                    data.getSleepDurations().map { it?.toHoursFloat() },
                    data.getSleepDebts().map { it?.toHoursFloat() },
                    data.getIntervals().map { list ->
                        list.map { it.getChartRange() }
                    },
                    data.getIntervals().map { list ->
                        list.mapNotNull { entry ->
                            entry.getSleepStartTime()
                        }.firstOrNull()
                    }.map {
                        it?.C0(MINUTES)
                    },
                    data.getIntervals().map { list ->
                        list.mapNotNull { entry ->
                            entry.getSleepEndTime()
                        }.lastOrNull()
                    }.map {
                        it?.C0(MINUTES)
                    }
                )
            } else {
                // Without tracked data the charts show demo values under an overlay
                val demo = DemoData(startDate)
                TrendsState(
                    startDate,
                    endDate,
                    true,
                    false,
                    true,
                    data.getNumberOfNightsTracked(),
                    true,
                    endDate.M(endOfWeek),
                    demo.getDayStart(),
                    demo.getDayEnd(),
                    demo.getDurations().map { it?.toHoursFloat() },
                    demo.getRoundedDurations().map { it?.toHoursFloat() },
                    demo.getEntriesByDay().map { day ->
                        day.map { it.getChartRange() }
                    },
                    demo.getBedtimes(),
                    demo.getWakeTimes()
                )

            }
        }
    }
}
