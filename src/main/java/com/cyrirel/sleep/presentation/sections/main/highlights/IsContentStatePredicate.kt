/*
 * Returns true only for the content subtype of a voice highlights state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

object IsContentStatePredicate : Predicate<VoiceHighlightsState> {
    override fun test(it: VoiceHighlightsState): Boolean {
        return it is VoiceHighlightsState.ContentState
    }
}
