package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.domain.util.ensureInFuture
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

internal class SleepEndDateMapper(private val schedule: Pair<LocalTime, LocalTime>) :
    Function<List<SleepRecordEntity>, List<LocalDate>> {

    override fun apply(list: List<SleepRecordEntity>): List<LocalDate> =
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
