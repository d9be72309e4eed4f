package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Predicate

internal object HasPaidVoiceFilter : Predicate<VoiceHighlightsState.Content> {
    override fun test(it: VoiceHighlightsState.Content): Boolean {
        return it.messageVm is VoiceItemVm.MessageVm.ChangeStorageVm
    }
}
