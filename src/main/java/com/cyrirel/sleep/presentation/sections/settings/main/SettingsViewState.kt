/*
 * State the settings screen renders from, with Content as the only concrete case. Content holds
 * bed and wake times, toggles, sign-in result and the voice storage day count.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import com.cyrirel.sleep.api.SignInResult
import org.threeten.bp.LocalTime

sealed class SettingsViewState {
    data class Content(
        val bedTime: LocalTime,
        val wakeTime: LocalTime,
        val showSurvey: Boolean,
        val breathingGuideEnabled: Boolean,
        val loginState: SignInResult,
        val voiceStorageDays: Int
    ) : SettingsViewState() {

        override fun withBreathingGuideEnabled(enabled: Boolean): SettingsViewState =
            copy(breathingGuideEnabled = enabled)
    }

    /**
     * Cases without a breathing-guide flag return themselves unchanged, so callers can apply the
     * toggle to any state.
     */
    open fun withBreathingGuideEnabled(enabled: Boolean): SettingsViewState = this
}
