/*
 * Replaces every Unit signal with the same record view model captured at construction, turning a
 * trigger into that record.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Function

internal class ConstantVoiceStateMapper(
    private val recordVm: VoiceItemVm.RecordVm
) : Function<Unit, VoiceItemVm.RecordVm> {
    override fun apply(it: Unit): VoiceItemVm.RecordVm = recordVm
}
