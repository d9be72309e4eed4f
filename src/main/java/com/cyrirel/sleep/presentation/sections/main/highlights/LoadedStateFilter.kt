/*
 * Passes a highlights state only when it is ContentState, so the steps after it see loaded content
 * alone.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

internal object LoadedStateFilter : Predicate<HighlightsState> {
    override fun test(it: HighlightsState): Boolean {
        return it is HighlightsState.ContentState
    }
}
