/*
 * A predicate that keeps sleep records lying within a bed/wake schedule on one date, delegating
 * the check to the record's own isOnScheduleAtDate.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Predicate
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

class ScheduleMatchFilter(private val schedule: Pair<LocalTime, LocalTime>, private val date: LocalDate) : Predicate<SleepRecordEntity> {
    override fun test(it: SleepRecordEntity): Boolean {
        return it.run {
            isOnScheduleAtDate(schedule, date)
        }
    }
}
