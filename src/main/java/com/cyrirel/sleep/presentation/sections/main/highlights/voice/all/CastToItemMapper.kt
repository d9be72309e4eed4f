/*
 * Narrows a VoiceState to VoiceState.Content by a cast, which throws ClassCastException for any
 * other state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Function

internal object CastToItemMapper : Function<VoiceState, VoiceState.Content> {

    override fun apply(it: VoiceState): VoiceState.Content =
        it as VoiceState.Content
}
