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

    fun selectDate(date: Pair<LocalDate, LocalDate>, locale: Locale): CalendarState {
        // First day of the locale's week containing the date
        val startOfWeek = date.second.h(WeekFields.of(locale).b(), 1L)
        val week = (0L..6L).map { idx ->
            val day = startOfWeek.E0(idx)
            HighlightDay(day, daysWithData.map { it.second }.contains(day))
        }
        return copy(selectedDate = date, week = week)
    }

    companion object Factory {

        fun createFromClock(clock: Clock, locale: Locale): CalendarState {
            val today = LocalDate.v0(clock)
            val selection = today.q0(1) to today
            // First day of the locale's week containing the date
            val startOfWeek = selection.second.h(WeekFields.of(locale).b(), 1L)
            val days = (0L..6L).map {
                HighlightDay(startOfWeek.E0(it), false)
            }
            return CalendarState(selection, days, emptyList())
        }

        fun createFromDates(datesWithData: List<Pair<LocalDate, LocalDate>>, locale: Locale): CalendarState {
            val first = datesWithData.first()
            // First day of the locale's week containing the date
            val startOfWeek = first.second.h(WeekFields.of(locale).b(), 1L)
            val dates = (0L..6L).map { idx ->
                val day = startOfWeek.E0(idx)
                HighlightDay(day, datesWithData.map { it.second }.contains(day))
            }
            return CalendarState(first, dates, datesWithData)
        }
    }
}
