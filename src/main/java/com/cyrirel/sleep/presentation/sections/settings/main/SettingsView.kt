/*
 * Contract between the settings presenter and its screen. Each observe method exposes a stream of
 * user input, and the other methods are commands back to the screen. The screen redraws from a
 * whole SettingsViewState passed to render.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface SettingsView : MvpView {
    fun render(viewState: SettingsViewState)

    fun observeBedTimeClicks(): Observable<Unit>

    fun observeWakeTimeClicks(): Observable<Unit>

    fun observeSurveyToggle(): Observable<Boolean>

    fun observeBreathingGuideToggle(): Observable<Boolean>

    fun observeVoiceStorageDays(): Observable<Int>

    fun observeVoiceStorageClicks(): Observable<Int>

    fun showVoiceStorageDays(days: Int)

    fun observeFaqClicks(): Observable<Unit>

    fun openFaq()

    fun observeSubscriptionClicks(): Observable<Unit>

    fun openSubscriptions()

    fun showError(message: String)

    fun dismissDialog()

    fun observeLogoutClicks(): Observable<Unit>
}
