/*
 * Dagger subcomponent that injects VoiceRecordsActivity with the starting LocalDate supplied
 * through an InitialDateHolder instance.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.all.VoiceRecordsActivity

@Subcomponent(modules = [InitialDateHolder::class])
interface VoiceRecordsInjector {
    fun injectVoiceRecords(target: VoiceRecordsActivity)
}
