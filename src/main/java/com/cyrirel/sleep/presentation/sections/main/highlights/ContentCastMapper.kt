package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object ContentCastMapper :
    Function<HighlightsState.ContentState, HighlightsState2.ContentState> {
    override fun apply(it: HighlightsState.ContentState): HighlightsState2.ContentState {
        return it.voiceState as HighlightsState2.ContentState
    }
}
