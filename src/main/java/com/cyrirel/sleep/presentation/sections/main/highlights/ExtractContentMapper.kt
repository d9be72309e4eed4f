package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal object ExtractContentMapper : Function<HighlightsState.ContentState, VoiceHighlightsState.Content> {
    override fun apply(it: HighlightsState.ContentState): VoiceHighlightsState.Content {
        return it.voiceState as VoiceHighlightsState.Content
    }
}
