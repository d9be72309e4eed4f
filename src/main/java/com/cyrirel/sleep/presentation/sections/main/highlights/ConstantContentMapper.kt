package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function

class ConstantContentMapper(private val content: HighlightsState2.ContentState) :
    Function<MainView.Tab, HighlightsState2.ContentState> {
    override fun apply(it: MainView.Tab): HighlightsState2.ContentState {
        return content
    }
}
