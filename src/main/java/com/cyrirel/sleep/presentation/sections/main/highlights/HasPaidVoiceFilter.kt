/*
 * Passes a voice content state only when its message view model is a ChangeStorageVm; a message of
 * any other type drops the state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Predicate

internal object HasPaidVoiceFilter : Predicate<VoiceHighlightsState.ContentState> {
    override fun test(it: VoiceHighlightsState.ContentState): Boolean {
        return it.messageVm is VoiceItemVm.MessageVm.ChangeStorageVm
    }
}
