/*
 * Replaces every incoming Unit with the record passed to the constructor, so each signal emits
 * that same record.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Function

internal class ConstantItemMapper2(
    private val record: VoiceItemVm.RecordVm
) : Function<Unit, VoiceItemVm.RecordVm> {
    override fun apply(it: Unit): VoiceItemVm.RecordVm = record
}
