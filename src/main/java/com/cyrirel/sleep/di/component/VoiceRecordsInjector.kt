package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.all.VoiceRecordsActivity

interface VoiceRecordsInjector {
    fun injectVoiceRecords(target: VoiceRecordsActivity)
}
