/*
 * Maps a state to its runtime class, so states can be compared by subtype alone.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object StateClassMapper: Function<HighlightsState, Class<HighlightsState>> {
    override fun apply(it: HighlightsState): Class<HighlightsState> {
        return it.javaClass
    }
}
