/*
 * Builds seven days of sample sleep intervals from fixed start and end times, one interval per day
 * counting from startDate. A start after noon is placed on the previous day.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.SleepInterval
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

fun build(startDate: LocalDate): List<List<SleepInterval>> {
   return buildSegments(startDate)
}

private fun buildSegments(startDate: LocalDate): List<List<SleepInterval>> {
    return listOf(
        LocalTime.of(23, 0) to LocalTime.of(6, 0),
        LocalTime.of(23, 0) to LocalTime.of(7, 0),
        LocalTime.of(22, 15) to null,
        LocalTime.of(0, 30) to LocalTime.of(7, 0),
        LocalTime.of(23, 30) to LocalTime.of(7, 30),
        LocalTime.of(22, 0) to LocalTime.of(6, 0),
        LocalTime.of(0, 0) to LocalTime.of(5, 30),
    ).mapIndexed { i, element ->
        element?.let { (start, end) ->
            val baseDate = startDate.plusDays(i.toLong())
            // a start later than h_2.o is placed on the previous day
            val startDate: LocalDateTime = start.atDate(
                if (start.compareTo(LocalTime.NOON) > 0) {
                    // Day 0 starts at 23:00 on startDate minus one day and ends at 06:00 on
                    // startDate, giving 7h. Day 3 starts at 00:30 on its own day.
                    baseDate.minusDays(1)
                } else baseDate
            )
            // A missing end time makes the end equal the start, so that day's duration is zero.
            val endDate = end?.atDate(baseDate) ?: startDate
            val duration = if (startDate == endDate) Duration.ZERO
            else Duration.between(startDate, endDate)

            val interval = SleepInterval(
                baseDate,
                startDate,
                startDate,
                endDate,
                duration
            )
            // Each day yields a list holding one interval.
            listOf(interval)
        } ?: emptyList()
    }
}
