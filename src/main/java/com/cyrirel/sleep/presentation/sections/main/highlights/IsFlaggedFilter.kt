/*
 * Passes a content state only when its isFlagged property is true.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

internal object IsFlaggedFilter : Predicate<HighlightsState.ContentState> {
    override fun test(it: HighlightsState.ContentState): Boolean {
        return it.isFlagged
    }
}
