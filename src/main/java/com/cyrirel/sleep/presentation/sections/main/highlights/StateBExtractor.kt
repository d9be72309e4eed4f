/*
 * Selects the heart-rate highlights part of a highlights state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object StateBExtractor: Function<HighlightsState, HrHighlightsState> {
    override fun apply(it: HighlightsState): HrHighlightsState {
        return it.hrHighlightsState
    }
}
