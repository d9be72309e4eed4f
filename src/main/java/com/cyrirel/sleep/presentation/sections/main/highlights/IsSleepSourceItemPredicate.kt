/*
 * Tells whether a record item's player state is a sourced playing or buffering state. It is a
 * plain Kotlin function rather than an Rx Predicate, so it fits NegatedItemPredicate's
 * constructor.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm

object IsSleepSourceItemPredicate: (VoiceItemVm.RecordVm) -> Boolean {
    override fun invoke(p1: VoiceItemVm.RecordVm): Boolean = isSleepSource(p1)

    private fun isSleepSource(it: VoiceItemVm.RecordVm) =
        it.playerState is PlayerState.SourcedState.Playing || it.playerState is PlayerState.SourcedState.Buffering
}
