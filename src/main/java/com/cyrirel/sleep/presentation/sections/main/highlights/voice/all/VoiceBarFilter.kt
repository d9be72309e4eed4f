/*
 * Passes only Content states, so a later cast to VoiceState.Content, as in CastToItemMapper,
 * cannot fail.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Predicate

internal object VoiceBarFilter : Predicate<VoiceState> {
    override fun test(it: VoiceState): Boolean =
        it is VoiceState.Content

}
