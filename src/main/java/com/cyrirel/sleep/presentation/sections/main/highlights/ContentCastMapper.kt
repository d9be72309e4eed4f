/*
 * Returns the voice state as its content subtype; the cast throws ClassCastException if the voice
 * state is any other subtype.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object ContentCastMapper :
    Function<HighlightsState.ContentState, VoiceHighlightsState.ContentState> {
    override fun apply(it: HighlightsState.ContentState): VoiceHighlightsState.ContentState {
        return it.voiceHighlightsState as VoiceHighlightsState.ContentState
    }
}
