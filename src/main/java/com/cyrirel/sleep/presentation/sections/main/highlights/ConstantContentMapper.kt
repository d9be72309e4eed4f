/*
 * Maps any main-view tab to the one voice content state given at construction, so every tab
 * emission yields that same instance.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.MainView
import io.reactivex.functions.Function

class ConstantContentMapper(private val content: VoiceHighlightsState.ContentState) :
    Function<MainView.Tab, VoiceHighlightsState.ContentState> {
    override fun apply(it: MainView.Tab): VoiceHighlightsState.ContentState {
        return content
    }
}
