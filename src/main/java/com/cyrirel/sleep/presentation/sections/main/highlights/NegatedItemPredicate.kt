/*
 * Wraps a plain Kotlin record predicate as an Rx Predicate and inverts it; wrapping
 * IsSleepSourceItemPredicate passes items that are neither playing nor buffering.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Predicate

class NegatedItemPredicate(private val predicate: (VoiceItemVm.RecordVm) -> Boolean) :
    Predicate<VoiceItemVm.RecordVm> {
    override fun test(it: VoiceItemVm.RecordVm): Boolean {
        return !predicate.invoke(it)
    }
}
