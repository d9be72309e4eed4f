/*
 * Narrows a highlights state to ContentState; only content states may reach it, since others throw
 * ClassCastException.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal object CastToLoadedState : Function<HighlightsState, HighlightsState.ContentState> {
    override fun apply(it: HighlightsState): HighlightsState.ContentState {
        return it as HighlightsState.ContentState
    }
}
