package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal object CastToContentState : Function<VoiceHighlightsState, VoiceHighlightsState.Content> {
    override fun apply(it: VoiceHighlightsState): VoiceHighlightsState.Content {
        return it as VoiceHighlightsState.Content
    }
}
