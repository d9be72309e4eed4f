/*
 * Holds the highlights calendar strip: the selected pair of dates, the seven days of the locale
 * week that contains the pair's second date, and the pairs that have data. Each builder finds the
 * week start by setting the locale's day-of-week field to 1. It then flags a day as having data
 * when that day equals the second date of some pair in daysWithData.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

data class CalendarState(
    val selectedDate: Pair<LocalDate, LocalDate>,
    val week: List<HighlightDay>,
    val daysWithData: List<Pair<LocalDate, LocalDate>>
) {

    /**
     * Returns a copy and leaves this instance unchanged. daysWithData carries over, so the new
     * week's flags come from the same list.
     */
    fun selectDate(date: Pair<LocalDate, LocalDate>, locale: Locale): CalendarState {
        // First day of the locale's week containing the date
        val startOfWeek = date.second.with(WeekFields.of(locale).dayOfWeek(), 1L)
        // In a Monday-first locale a Wednesday maps back two days to Monday. In a Sunday-first
        // locale it maps back to the preceding Sunday.
        val week = (0L..6L).map { idx ->
            val day = startOfWeek.plusDays(idx)
            HighlightDay(day, daysWithData.map { it.second }.contains(day))
        }
        return copy(selectedDate = date, week = week)
    }

    companion object Factory {

        fun createFromClock(clock: Clock, locale: Locale): CalendarState {
            val today = LocalDate.now(clock)
            // The default selection is yesterday paired with today.
            val selection = today.minusDays(1) to today
            // First day of the locale's week containing the date
            val startOfWeek = selection.second.with(WeekFields.of(locale).dayOfWeek(), 1L)
            val days = (0L..6L).map {
                HighlightDay(startOfWeek.plusDays(it), false)
            }
            // No data list is known yet, so every day is flagged false.
            return CalendarState(selection, days, emptyList())
        }

        fun createFromDates(datesWithData: List<Pair<LocalDate, LocalDate>>, locale: Locale): CalendarState {
            // Throws on an empty list. The first pair becomes the selection.
            val first = datesWithData.first()
            // First day of the locale's week containing the date
            val startOfWeek = first.second.with(WeekFields.of(locale).dayOfWeek(), 1L)
            val dates = (0L..6L).map { idx ->
                val day = startOfWeek.plusDays(idx)
                HighlightDay(day, datesWithData.map { it.second }.contains(day))
            }
            return CalendarState(first, dates, datesWithData)
        }
    }
}
