/*
 * Immutable screen state for breathing settings. create builds the rows from the saved settings
 * and the available configs, and selectItem and withMinutes each return a changed copy while
 * initialSettings stays as loaded.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.breathing.BreathingSettings

data class BreathingSettingsState(
    val source: BreathingMode,
    val items: List<BreathingSettingsItem>,
    val initialSettings: BreathingSettings,
    val minutes: Long
) {

    companion object {
        fun create(
            source: BreathingMode,
            settings: BreathingSettings,
            configs: List<ActiveBreathingConfig>
        ): BreathingSettingsState {
            val minutes = settings.minutes.toLong()
            // The header always comes first, so config rows start at index 1; two configs give
            // three items.
            var items: List<BreathingSettingsItem> = listOf(BreathingSettingsItem.HeaderItem)
            items += configs.map {
                // A row is selected when its id matches the saved active config, so if no id
                // matches, no row is selected.
                BreathingSettingsItem.ConfigItem(
                    it.id,
                    it.id == settings.activeBreathingConfig.id, it
                )
            }
            return BreathingSettingsState(source, items, settings, minutes)
        }
    }

    fun selectItem(item: BreathingSettingsItem.ConfigItem): BreathingSettingsState {
        val newItems = items.map { configItem ->
            if (configItem is BreathingSettingsItem.ConfigItem) {
                // Selection is exclusive by id: the clicked row is set and every other config row
                // is cleared, while the header passes through unchanged.
                configItem.copy(selected = configItem.id == item.id)
            } else {
                configItem
            }
        }
        return copy(items = newItems)
    }

    fun withMinutes(minutes: Long): BreathingSettingsState {
        return copy(minutes = minutes)
    }

}
