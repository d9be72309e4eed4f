package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

object GetContentMapper: Function<HighlightsState, HighlightsState2> {
    override fun apply(it: HighlightsState): HighlightsState2 {
        return it.voiceState
    }
}
