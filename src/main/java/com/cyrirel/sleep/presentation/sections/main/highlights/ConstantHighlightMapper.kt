/*
 * Maps each Unit signal to the record given at construction, so every emission yields that same
 * record.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm.RecordVm
import io.reactivex.functions.Function

class ConstantHighlightMapper(private val record: RecordVm) : Function<Unit, RecordVm> {

    override fun apply(t: Unit): RecordVm {
        return record
    }

}
