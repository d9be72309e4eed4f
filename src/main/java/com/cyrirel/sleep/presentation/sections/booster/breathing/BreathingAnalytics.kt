package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.event.settings.SetslpBreathingClickInfoEvent
import com.cyrirel.sleep.event.settings.SetslpSelectBreathingEvent
import com.cyrirel.sleep.presentation.analytics.mapping.names.backActionName
import com.cyrirel.sleep.presentation.analytics.mapping.names.breathingEntryName
import com.cyrirel.sleep.ui.base.ViewState

class BreathingAnalytics(
    private val analytics: Analytics,
) {

    fun trackItemClick(item: BreathingSettingsItem.ConfigItem) {
        SetslpBreathingClickInfoEvent(item.activeBreathingConfig.name)
            .let(analytics::track)
    }

    fun trackSettingsChanged(
        closeViewAction: ViewState,
        state: BreathingSettingsState
    ) {
        val selected = state.items.findSelected()
        SetslpSelectBreathingEvent(
            button = closeViewAction.backActionName(),
            breathingChanged = (state.initialSettings.activeBreathingConfig.id != selected.activeBreathingConfig.id).toString(),
            technique = selected.activeBreathingConfig.name,
            breathingDuration = state.minutes.toString(),
            settingsSource = state.source.breathingEntryName()
        ).let(analytics::track)
    }
}
