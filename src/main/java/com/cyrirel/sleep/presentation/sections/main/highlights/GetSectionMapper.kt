/*
 * Selects the sleep highlights part of a highlights state as a sleep summary.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object GetSectionMapper : Function<HighlightsState, SleepSummary> {
    override fun apply(it: HighlightsState): SleepSummary {
        return it.sleepHighlightsState
    }
}
