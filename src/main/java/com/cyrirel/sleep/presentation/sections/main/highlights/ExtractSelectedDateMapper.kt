package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import l.c.a.f_2

internal object ExtractSelectedDateMapper : Function<HighlightsState, f_2> {
    override fun apply(it: HighlightsState): f_2 {
        return (it as HighlightsState.ContentState).calendarState.selectedDate.first
    }
}
