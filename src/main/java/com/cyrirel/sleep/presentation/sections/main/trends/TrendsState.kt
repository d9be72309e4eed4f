package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.TrendsData
import com.cyrirel.sleep.domain.util.toHoursFloat
import l.c.a.f_2
import l.c.a.g_2
import l.c.a.h_2
import l.c.a.x.b_2.MINUTES

data class TrendsState(
    val startDate: f_2,
    val endDate: f_2,
    val showNoDataLabel: Boolean,
    val showUnlockLabel: Boolean,
    val showStatsDemoOverlay: Boolean,
    val numberOfNightsTracked: Int,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val scheduleBedTime: h_2,
    val scheduleWakeTime: h_2,
    val sleepDuration: List<Float?>,
    val sleepDebt: List<Float?>,
    val sleepIntervals: List<List<Pair<Float, Float>>>,
    val bedTimes: List<g_2?>,
    val wakeTimes: List<g_2?>
) {


    companion object {
        fun fromData(data: TrendsData, startDate: f_2, endDate: f_2, endOfWeek: f_2): TrendsState {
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
