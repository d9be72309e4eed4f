/*
 * Turns day data for the selected date into a state via withDayData on the parent mapper's current
 * state, using the presenter's locale and clock.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.highlights.model.HighlightsDayData
import io.reactivex.functions.Function

internal class BuildHighlightsMapper(
    private val parent: LoadHighlightsSingleMapper
) : Function<HighlightsDayData, HighlightsState> {
    override fun apply(it: HighlightsDayData): HighlightsState {
        return parent.state.withDayData(
            it,
            parent.parent.presenter.locale,
            parent.parent.presenter.clock
        )
    }
}
