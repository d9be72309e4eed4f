/*
 * Finds the records period that a fixed record item belongs to by its period id; getValue throws
 * NoSuchElementException when that id is absent from the map.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import io.reactivex.functions.Function

class ContentItemMapper(private val item: VoiceItemVm.RecordVm) : Function<VoiceHighlightsState.ContentState, VoiceRecordsPeriod> {
    override fun apply(it: VoiceHighlightsState.ContentState): VoiceRecordsPeriod {
        return it.periods.getValue(item.periodId)
    }
}
