package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Function

internal object ItemTimestampMapper : Function<VoiceState, l.c.a.f_2> {
    override fun apply(it: VoiceState): l.c.a.f_2 = it.selectedDateStart
}
