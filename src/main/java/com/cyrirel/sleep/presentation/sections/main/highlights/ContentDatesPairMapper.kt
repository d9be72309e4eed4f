/*
 * Returns the calendar's selected date, which is a pair of dates, from a highlights content state
 * without changing it.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

object ContentDatesPairMapper :
    Function<HighlightsState.ContentState, Pair<LocalDate, LocalDate>> {
    override fun apply(t: HighlightsState.ContentState): Pair<LocalDate, LocalDate> {
        return t.calendarState.selectedDate
    }
}
