/*
 * Adapts a Kotlin Boolean function into an RxJava Predicate that passes the opposite result. With
 * HasSpecialStateFilter, it keeps records that are neither playing nor buffering.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import io.reactivex.functions.Predicate

internal class InvertingFilter(
    private val condition: Function1<VoiceItemVm.RecordVm, Boolean>
) : Predicate<VoiceItemVm.RecordVm> {
    override fun test(it: VoiceItemVm.RecordVm): Boolean =
        !condition.invoke(it)
}
