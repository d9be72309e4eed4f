package com.cyrirel.sleep.presentation.sections.settings.main

import com.cyrirel.sleep.api.SignInResult
import l.c.a.h_2

sealed class SettingsViewState {
    data class Content(
        val bedTime: h_2,
        val wakeTime: h_2,
        val showSurvey: Boolean,
        val breathingGuideEnabled: Boolean,
        val loginState: SignInResult,
        val voiceStorageDays: Int
    ) : SettingsViewState() {

        override fun withBreathingGuideEnabled(enabled: Boolean): SettingsViewState =
            copy(breathingGuideEnabled = enabled)
    }

    open fun withBreathingGuideEnabled(enabled: Boolean): SettingsViewState = this
}
