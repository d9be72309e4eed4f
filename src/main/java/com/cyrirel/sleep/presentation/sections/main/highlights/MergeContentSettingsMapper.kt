package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.core.domain.model.IdSet
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Function

internal class MergeContentSettingsMapper(
    private val recordVm: VoiceItemVm.RecordVm
) : Function<VoiceHighlightsState.ContentState, IdSet> {
    override fun apply(it: VoiceHighlightsState.ContentState): IdSet {
        return it.periods.plus(
            recordVm.periodId
        )
    }
}
