package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.core.domain.model.IdSet
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Function
import kotlin.c0.k0

internal class MergeContentSettingsMapper(
    private val recordVm: VoiceItemVm.RecordVm
) : Function<VoiceHighlightsState.ContentState, IdSet> {
    override fun apply(it: VoiceHighlightsState.ContentState): IdSet {
        return k0.j(
            it.periods,
            recordVm.periodId
        )
    }
}
