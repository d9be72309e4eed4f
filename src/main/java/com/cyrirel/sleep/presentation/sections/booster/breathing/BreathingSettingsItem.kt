/*
 * Row models for the breathing settings list: one header row, then config rows that each carry an
 * id and a selected flag.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import com.cyrirel.sleep.breathing.ActiveBreathingConfig

sealed class BreathingSettingsItem {
    object HeaderItem : BreathingSettingsItem()
    data class ConfigItem(
        val id: Long,
        val selected: Boolean,
        val activeBreathingConfig: ActiveBreathingConfig
    ) : BreathingSettingsItem()
}
