/*
 * Passes a voice record only when its access type is PAID, so an RxJava filter keeps paid records
 * and drops records of every other type.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.AccessType
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Predicate

internal object PaidVoiceFilter : Predicate<VoiceItemVm.RecordVm> {
    override fun test(it: VoiceItemVm.RecordVm): Boolean =
        it.accessType == AccessType.PAID


}
