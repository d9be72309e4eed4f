/*
 * Extracts the selected date start from any VoiceState, so a stream can follow only the chosen
 * date.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import io.reactivex.functions.Function

internal object ItemTimestampMapper : Function<VoiceState, org.threeten.bp.LocalDate> {
    override fun apply(it: VoiceState): org.threeten.bp.LocalDate = it.selectedDateStart
}
