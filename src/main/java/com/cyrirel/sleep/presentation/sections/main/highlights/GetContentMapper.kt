/*
 * Selects the voice highlights part of a highlights state, whatever its subtype.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object GetContentMapper: Function<HighlightsState, VoiceHighlightsState> {
    override fun apply(it: HighlightsState): VoiceHighlightsState {
        return it.voiceHighlightsState
    }
}
