/*
 * Defines what the main screen offers its presenter. Methods that return Observable expose taps,
 * the enabled flag and screen state for subscription. The rest are one-way commands such as
 * showing loading, content or errors, setting the sound and notification switches, closing, or
 * selecting a Tab.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface MainView : MvpView {
    fun stateStream(): Observable<MainState>

    fun enabledStream(): Observable<Boolean>

    fun showLoading()

    fun showContent()

    fun showError()

    fun close()

    fun retryClicks(): Observable<Unit>

    fun sleepClicks(): Observable<Unit>

    fun ritualClicks(): Observable<Unit>

    fun alarmClicks(): Observable<Unit>

    fun hideHeader()

    fun hideContent()

    fun showSettingsPrompt()

    fun openSettings()

    fun setSoundEnabled(enabled: Boolean)

    fun setNotificationsEnabled(enabled: Boolean)

    fun showCalendar()

    fun highlightsClicks(): Observable<Unit>

    fun trendsClicks(): Observable<Unit>

    fun backClicks(): Observable<Unit>

    fun selectTab(tab: Tab)

    enum class Tab {
        RITUAL, AlARM, HIGHLIGHTS, TRENDS
    }
}
