/*
 * Describes one sleep interval on a stats date and maps its start and duration onto an hour axis
 * for a chart.
 */
package com.cyrirel.sleep.stats

import com.cyrirel.sleep.util.toHoursFloat
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

data class SleepInterval(
    val statsDate: LocalDate,
    val intervalStart: LocalDateTime,
    val sleepStartTime: LocalDateTime?,
    val sleepEndTime: LocalDateTime?,
    val duration: Duration
) {

    val chartRange: Pair<Float, Float>
        get() {
            // If toHoursFloat gives 23.5 for 23:30, a start on the previous day becomes -0.5
            // below.
            var start = intervalStart.toLocalTime().toHoursFloat()
            // Intervals that start before the stats date are placed at negative hours.
            if (intervalStart.toLocalDate() < statsDate) {
                // Only 24 is subtracted, however many days before statsDate the start lies.
                start -= 24f
            }
            // The end is start plus duration, so -0.5 with eight hours gives 7.5.
            return start to (duration.toHoursFloat() + start)
        }

}
