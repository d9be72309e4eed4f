/*
 * Reports whether a record's player state is Playing or Buffering; every other player state gives
 * false. It is a plain Kotlin function rather than an RxJava Predicate, so InvertingFilter can
 * wrap it.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm

internal object HasSpecialStateFilter : Function1<VoiceItemVm.RecordVm, Boolean> {
    override fun invoke(it: VoiceItemVm.RecordVm): Boolean =
        it.playerState is PlayerState.SourcedState.Playing ||
                it.playerState is PlayerState.SourcedState.Buffering
}
