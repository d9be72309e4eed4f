/*
 * Maps any highlights state, content or not, to its calendar state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal object ExtractStateMapper : Function<HighlightsState, CalendarState> {
    override fun apply(it: HighlightsState): CalendarState {
        return it.calendarState
    }
}
