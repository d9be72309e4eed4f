/*
 * Holds fixed sample sleep data. Day intervals come from build(startDate), and per-day durations
 * and span offsets are derived from them. Bedtimes and wake times are separate lists dated today.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import com.cyrirel.sleep.stats.SleepInterval
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime

data class DemoData(private val startDate: LocalDate) {
    val span: Duration = Duration.ofHours(7).plusMinutes(30)

    val entriesByDay: List<List<SleepInterval>> = build(startDate)
    /**
     * Takes each day's last interval. A zero duration, which build produces for a night with no
     * end time, becomes null, and an empty day also gives null.
     */
    val durations: List<Duration?> = entriesByDay.map { it.lastOrNull()?.duration }
        .map { if (it == Duration.ZERO) null else it }
    /**
     * Each value is span minus the duration, so a 7h night gives 30m and null stays null.
     */
    val roundedDurations: List<Duration?> = durations.map { it?.let(span::minus) }

    private val today = LocalDate.now()

    val bedtimes: List<LocalDateTime> = listOf(
        LocalDateTime.of(today, LocalTime.of(23, 0)),
        LocalDateTime.of(today, LocalTime.of(23, 0)),
        LocalDateTime.of(today, LocalTime.of(22, 15)),
        LocalDateTime.of(today, LocalTime.of(0, 30)),
        LocalDateTime.of(today, LocalTime.of(23, 30)),
        LocalDateTime.of(today, LocalTime.of(22, 0)),
        LocalDateTime.of(today, LocalTime.of(0, 0))
    )

    val wakeTimes: List<LocalDateTime?> = listOf(
        LocalDateTime.of(today, LocalTime.of(6, 0)),
        LocalDateTime.of(today, LocalTime.of(7, 0)),
        null,
        LocalDateTime.of(today, LocalTime.of(7, 0)),
        LocalDateTime.of(today, LocalTime.of(7, 30)),
        LocalDateTime.of(today, LocalTime.of(6, 0)),
        LocalDateTime.of(today, LocalTime.of(5, 30))
    )

    val dayStart: LocalTime = LocalTime.of(0, 0)
    val dayEnd: LocalTime = LocalTime.of(7, 0)
}
