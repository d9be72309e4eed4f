/*
 * Tells whether the interval from startTime to endTime touches the schedule window, with both
 * window ends counted as inside.
 */
package com.cyrirel.sleep.schedule

import org.threeten.bp.LocalDateTime

internal object ScheduleOverlapCheck : (LocalDateTime, LocalDateTime, Pair<LocalDateTime, LocalDateTime>) -> Boolean {

    override fun invoke(
        startTime: LocalDateTime,
        endTime: LocalDateTime,
        schedule: Pair<LocalDateTime, LocalDateTime>,
    ): Boolean {
        val first = schedule.first
        val second = schedule.second
        return when {
            // When the start lies outside the window, there is overlap only if the end falls
            // inside it or the interval spans the whole window.
            startTime !in  first..second -> endTime in  first..second || startTime < first && endTime > second
            else -> true
        }
    }
}
