/*
 * Keeps only the entities that isOnScheduleAtDate reports as on the given schedule for the given
 * date. It then converts each one to a SleepInterval for that date and drops any conversion that
 * yields null.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepInterval
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

internal class SleepIntervalFilter(
    private val schedule: Pair<LocalTime, LocalTime>,
    private val date: LocalDate
) : Function<List<SleepRecordEntity>, List<SleepInterval>> {

    override fun apply(list: List<SleepRecordEntity>): List<SleepInterval> {
        return list
            .filter { it.isOnScheduleAtDate(schedule, date) }
            .mapNotNull { it.toSleepInterval(date) }
    }

}
