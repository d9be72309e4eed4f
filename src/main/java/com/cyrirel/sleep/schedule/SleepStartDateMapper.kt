/*
 * Turns sleep records into the distinct days on which records that overlap the schedule began.
 * Each record is tested against the schedule placed on its start's date and on the day before. If
 * either window overlaps, the record's start is kept and mapped through DayFromDefaultStart.
 * Records with no times, or with no overlapping window, are dropped.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.util.ensureInFuture
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

internal class SleepStartDateMapper(
    private val schedule: Pair<LocalTime, LocalTime>,
) : Function<List<SleepRecordEntity>, List<LocalDate>> {

    override fun apply(list: List<SleepRecordEntity>): List<LocalDate> =
        list.asSequence()
            .map {
                if (it.startTime == null && it.endTime == null) return@map null

                // A missing time falls back to the other one, which makes a zero-length interval
                // at the known time.
                val start = (it.startTime ?: it.endTime!!).toLocalDateTime()
                val end = (it.endTime ?: it.startTime!!).toLocalDateTime()

                // The day before is tried too, so that a window placed on that earlier date can
                // still match this record.
                val dates = listOf(start.toLocalDate(), start.toLocalDate().minusDays(1))
                    .map { date ->
                        val daySchedule = date.atTime(schedule.first)
                            .let { first ->
                                val daySecond = date.atTime(schedule.second)
                                first to daySecond.ensureInFuture(first)
                            }
                        daySchedule
                    }
                for (timeSchedule in dates) {
                    // The record's own start is returned, not the window, so which of the two
                    // windows matched does not change the result.
                    if (ScheduleOverlapCheckAlt.invoke(start, end, timeSchedule)) return@map start
                }
                null
            }
            .filterNotNull()
            .map(DayFromDefaultStart)
            .distinct()
            .toList()

}
