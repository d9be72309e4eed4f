/*
 * An RxJava Predicate that passes only records whose access type is AD and rejects every other
 * access type.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.AccessType
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm.RecordVm
import io.reactivex.functions.Predicate

class AdHighlightFilter : Predicate<RecordVm> {
    override fun test(t: RecordVm): Boolean =
        t.accessType == AccessType.AD


    companion object {
        /**
         * Shared instance: the filter holds no state, so one object can serve every stream.
         */
        val adFilter: AdHighlightFilter = AdHighlightFilter()
    }
}
