package com.cyrirel.sleep.presentation.sections.main.highlights

import l.c.a.a
import l.c.a.f_2
import l.c.a.x.o
import java.util.Locale

data class CalendarState(
    val selectedDate: Pair<f_2, f_2>,
    val week: List<HighlightDay>,
    val daysWithData: List<Pair<f_2, f_2>>
) {

    fun selectDate(date: Pair<f_2, f_2>, locale: Locale): CalendarState {
        // First day of the locale's week containing the date
        val startOfWeek = date.second.h(o.e(locale).b(), 1L)
        val week = (0L..6L).map { idx ->
            val day = startOfWeek.E0(idx)
            HighlightDay(day, daysWithData.map { it.second }.contains(day))
        }
        return copy(selectedDate = date, week = week)
    }

    companion object Factory {

        fun createFromClock(clock: a, locale: Locale): CalendarState {
            val today = f_2.v0(clock)
            val selection = today.q0(1) to today
            // First day of the locale's week containing the date
            val startOfWeek = selection.second.h(o.e(locale).b(), 1L)
            val days = (0L..6L).map {
                HighlightDay(startOfWeek.E0(it), false)
            }
            return CalendarState(selection, days, emptyList())
        }

        fun createFromDates(datesWithData: List<Pair<f_2, f_2>>, locale: Locale): CalendarState {
            val first = datesWithData.first()
            // First day of the locale's week containing the date
            val startOfWeek = first.second.h(o.e(locale).b(), 1L)
            val dates = (0L..6L).map { idx ->
                val day = startOfWeek.E0(idx)
                HighlightDay(day, datesWithData.map { it.second }.contains(day))
            }
            return CalendarState(first, dates, datesWithData)
        }
    }
}
