package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.Observable

interface BreathingSettingsView : MvpView {
    fun observeItemClicks(): Observable<BreathingSettingsItem.Item>

    fun observeItemSelections(): Observable<BreathingSettingsItem.Item>

    fun close()

    fun observeState(): Observable<CloseViewAction>

    fun observeMinutes(): Observable<Long>

    fun showMessage(message: Int)

    fun render(state: BreathingSettingsState)

    fun setItemSelected(id: Long, isSelected: Boolean)

    fun setMinutes(minutes: Long)
}
