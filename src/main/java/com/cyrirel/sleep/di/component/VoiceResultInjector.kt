package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded.UnlockDialog

interface VoiceResultInjector {

    fun inject(dialog: UnlockDialog)
}
