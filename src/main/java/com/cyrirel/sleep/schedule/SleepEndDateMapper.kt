package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.domain.util.ensureInFuture
import e.c.l0.o
import l.c.a.f_2
import l.c.a.h_2

internal class SleepEndDateMapper(private val schedule: Pair<h_2, h_2>) :
    o<List<SleepRecordEntity>, List<f_2>> {

    override fun apply(list: List<SleepRecordEntity>): List<f_2> =
        list.asSequence()
            .map {
                if (it.startTime == null && it.endTime == null) return@map null
                val start = (it.startTime ?: it.endTime!!).Y()
                val end = (it.endTime ?: it.startTime!!).Y()
                val dates = listOf(start.Q(), start.Q().q0(1))
                    .map { date ->
                        val daySchedule = date.F(schedule.first)
                            .let { first ->
                                val daySecond = date.F(schedule.second)
                                first to daySecond.ensureInFuture(first)
                            }
                        daySchedule
                    }
                for (timeSchedule in dates) {
                    if (ScheduleOverlapCheck.invoke(start, end, timeSchedule)) return@map timeSchedule.second.Q()
                }
                null
            }
            .filterNotNull()
            .map(AddOneDay)
            .distinct()
            .toList()

}
