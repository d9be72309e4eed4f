/*
 * Casts a voice highlights state to ContentState; any other variant throws ClassCastException, so
 * filter upstream.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal object CastToContentState : Function<VoiceHighlightsState, VoiceHighlightsState.ContentState> {
    override fun apply(it: VoiceHighlightsState): VoiceHighlightsState.ContentState {
        return it as VoiceHighlightsState.ContentState
    }
}
