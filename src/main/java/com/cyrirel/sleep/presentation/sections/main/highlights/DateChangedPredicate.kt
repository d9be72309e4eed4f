/*
 * Passes a content state only when the first date of its selected pair differs from the date given
 * at construction.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate
import org.threeten.bp.LocalDate

class DateChangedPredicate(private val date: LocalDate) :
    Predicate<HighlightsState.ContentState> {
    override fun test(it: HighlightsState.ContentState): Boolean {
        return it.calendarState.selectedDate.first != date
    }
}
