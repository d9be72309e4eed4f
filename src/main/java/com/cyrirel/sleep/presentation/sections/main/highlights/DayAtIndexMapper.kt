/*
 * Returns the date of the week day at a fixed index; the index must lie within the week's bounds.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

class DayAtIndexMapper(private val dayIndex: Int) :
    Function<HighlightsState.ContentState, LocalDate> {
    override fun apply(it: HighlightsState.ContentState): LocalDate {
        return it.calendarState.week[dayIndex].date
    }
}
