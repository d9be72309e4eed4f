/*
 * Casts to ContentState and returns the first component of the calendar's selected date; a
 * non-content state throws ClassCastException.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

internal object ExtractSelectedDateMapper : Function<HighlightsState, LocalDate> {
    override fun apply(it: HighlightsState): LocalDate {
        return (it as HighlightsState.ContentState).calendarState.selectedDate.first
    }
}
