/*
 * Passes a content state only when its voice part is also ContentState, guarding the cast in
 * ExtractContentMapper.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Predicate

internal object HasVoiceContentFilter : Predicate<HighlightsState.ContentState> {
    override fun test(it: HighlightsState.ContentState): Boolean {
        return it.voiceHighlightsState is VoiceHighlightsState.ContentState
    }
}
