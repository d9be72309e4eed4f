/*
 * Decides whether a sleep record belongs to a daily sleep schedule given as a start and end time
 * of day. The schedule is first turned into a concrete date-time range for a date, then compared
 * with the record's start and end. A record with both ends uses interval overlap; one with a
 * single end is tested against the range widened by two hours on that side.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import com.cyrirel.sleep.stats.SleepInterval
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

fun SleepRecordEntity.isOnScheduleAtDate(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Boolean {

    val scheduleRange = schedule.toScheduleRange(date)
    val start = startTime
    val end = endTime
    // Both ends known: any overlap with the schedule range counts.
    return if (start != null && end != null) {
        (start.toLocalDateTime() to end.toLocalDateTime()).intersects(scheduleRange)
    } else if (start != null) {
        checkStartCloseToSchedule(schedule, date)
    } else {
        // Also reached when both ends are null, where the check returns false.
        checkEndCloseToSchedule(schedule, date)
    }
}

fun Pair<LocalTime, LocalTime>.toScheduleRange(date: LocalDate): Pair<LocalDateTime, LocalDateTime> {
    val first = first
    val second = second

    var from = first.atDate(date)
    var to = second.atDate(date)
    // A start later than the end means the schedule spans two days
    if (first > second) {
        // A schedule ending at midnight stays on the given date: 23:00 to 00:00 on D becomes 23:00
        // D to 00:00 D+1.
        if (second == LocalTime.MIDNIGHT) {
            to = to.plusDays(1)
        } else {
            // Otherwise the date is the wake-up day: 22:00 to 07:00 on D becomes 22:00 D-1 to
            // 07:00 D.
            from = from.minusDays(1)
        }
    }
    return from to to
}


fun SleepRecordEntity.checkStartCloseToSchedule(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Boolean {
    val start = startTime?.toLocalDateTime() ?: return false
    val (start1, end) = schedule.toScheduleRange(date)
    // With a 22:00 to 07:00 schedule on D, starts from 20:00 D-1 through 07:00 D match.
    val from = start1.minusHours(2)
    val to = end
    return start in from..to
}

fun SleepRecordEntity.checkEndCloseToSchedule(schedule: Pair<LocalTime, LocalTime>, date: LocalDate): Boolean {
    val end = endTime?.toLocalDateTime() ?: return false
    val (start, end1) = schedule.toScheduleRange(date)
    val from = start
    // With a 22:00 to 07:00 schedule on D, ends from 22:00 D-1 through 09:00 D match.
    val to = end1.plusHours(2)
    return end in from..to
}

fun Pair<LocalDateTime, LocalDateTime>.intersects(interval: Pair<LocalDateTime, LocalDateTime>): Boolean {
    val (start1, end1) = this
    val (start2, end2) = interval
    // Both intervals are treated as closed, so ranges that only touch at an endpoint still
    // intersect.
    return start1 <= end2 && end1 >= start2
}


fun SleepRecordEntity.toSleepInterval(recordDate: LocalDate): SleepInterval? {
    // The interval's anchor time prefers the start; a record with neither time yields null.
    val date = startTime ?: endTime
    return date?.let {
        SleepInterval(recordDate, it.toLocalDateTime(), startTime?.toLocalDateTime(), endTime?.toLocalDateTime(), duration)
    }
}
