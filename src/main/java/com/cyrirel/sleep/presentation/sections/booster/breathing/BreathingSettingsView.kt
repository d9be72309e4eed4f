/*
 * Contract for the breathing settings screen: Rx streams carry row clicks, selections and minute
 * changes out, and the remaining methods let a caller push back state, per-row selection, minutes
 * and messages, or close the screen.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.ui.base.CloseViewAction
import io.reactivex.Observable

interface BreathingSettingsView : MvpView {
    fun observeItemClicks(): Observable<BreathingSettingsItem.ConfigItem>

    fun observeItemSelections(): Observable<BreathingSettingsItem.ConfigItem>

    fun close()

    fun observeState(): Observable<CloseViewAction>

    fun observeMinutes(): Observable<Long>

    fun showMessage(message: Int)

    fun renderState(state: BreathingSettingsState)

    fun setItemSelected(id: Long, isSelected: Boolean)

    fun setMinutes(minutes: Long)
}
