/*
 * Looks up, in a Content state's periods map, the period keyed by the held record's periodId.
 * getValue throws NoSuchElementException when that id is absent, so the record must belong to the
 * state's periods.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Function

internal class MergeItemMapper(
    private val record: VoiceItemVm.RecordVm
) : Function<VoiceState.Content, VoiceRecordsPeriod> {
    override fun apply(it: VoiceState.Content): VoiceRecordsPeriod =
        it.periods.getValue(record.periodId)
}
