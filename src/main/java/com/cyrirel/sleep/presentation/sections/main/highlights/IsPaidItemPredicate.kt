/*
 * Passes a record item only when its access type is PAID; AD, FREE and any other access type fail.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.AccessType
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Predicate

object IsPaidItemPredicate :
    Predicate<VoiceItemVm.RecordVm> {
    override fun test(it: VoiceItemVm.RecordVm): Boolean {
        return it.accessType == AccessType.PAID
    }
}
