/*
 * Turns breathing-settings interactions into analytics events and hands each one to the injected
 * Analytics logger. trackItemClick reports only the clicked config's name. trackSettingsChanged
 * sends a summary of the whole settings state, tagged with how the view was closed.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.event.settings.SetslpBreathingClickInfoEvent
import com.cyrirel.sleep.event.settings.SetslpSelectBreathingEvent
import com.cyrirel.sleep.analytics2.backActionName
import com.cyrirel.sleep.analytics2.analyticsName as breathingEntryName
import com.cyrirel.sleep.ui.base.CloseViewAction
import javax.inject.Inject

class BreathingAnalytics @Inject constructor(
    private val analytics: Analytics,
) {

    fun trackItemClick(item: BreathingSettingsItem.ConfigItem) {
        SetslpBreathingClickInfoEvent(item.activeBreathingConfig.name)
            .let(analytics::logEvent)
    }

    fun trackSettingsChanged(
        closeViewAction: CloseViewAction,
        state: BreathingSettingsState
    ) {
        val selected = state.items.findSelected()
        // breathingChanged compares ids, so switching to another item and back to the original
        // still reports false; the boolean and the minutes are both sent as strings.
        SetslpSelectBreathingEvent(
            button = closeViewAction.backActionName(),
            breathingChanged = (state.initialSettings.activeBreathingConfig.id != selected.activeBreathingConfig.id).toString(),
            technique = selected.activeBreathingConfig.name,
            breathingDuration = state.minutes.toString(),
            settingsSource = state.source.breathingEntryName()
        ).let(analytics::logEvent)
    }
}
