/*
 * Renders the calendar part of each content state on the view; this consumer draws no other part
 * of the state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer

class ViewStateBinder(private val view: HighlightsView) :
    Consumer<HighlightsState.ContentState> {
    override fun accept(t: HighlightsState.ContentState) {
        view.renderCalendar(t.calendarState)
    }
}
