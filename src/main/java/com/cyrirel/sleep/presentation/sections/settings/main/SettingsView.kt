package com.cyrirel.sleep.presentation.sections.settings.main

import com.cyrirel.sleep.ui.base.MvpView
import e.c.s

interface SettingsView : MvpView {
    fun render(viewState: SettingsViewState)

    fun observeBedTimeClicks(): s<Unit>

    fun observeWakeTimeClicks(): s<Unit>

    fun observeSurveyToggle(): s<Boolean>

    fun observeBreathingGuideToggle(): s<Boolean>

    fun observeVoiceStorageDays(): s<Int>

    fun observeVoiceStorageDaysSelected(): s<Int>

    fun showVoiceStorageDays(days: Int)

    fun observeFaqClicks(): s<Unit>

    fun openFaq()

    fun observeSubscriptionClicks(): s<Unit>

    fun openSubscriptions()

    fun showError(message: String)

    fun dismissDialog()

    fun observeLogoutClicks(): s<Unit>
}
