/*
 * Looks up the records period for the fixed record view model by its periodId in the state's
 * periods map; getValue throws NoSuchElementException when the id is absent.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Function

internal class MergeContentSettingsMapper(
    private val recordVm: VoiceItemVm.RecordVm
) : Function<VoiceHighlightsState.ContentState, VoiceRecordsPeriod> {
    override fun apply(it: VoiceHighlightsState.ContentState): VoiceRecordsPeriod {
        return it.periods.getValue(
            recordVm.periodId
        )
    }
}
