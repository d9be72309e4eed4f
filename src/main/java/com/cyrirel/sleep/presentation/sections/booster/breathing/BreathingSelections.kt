/*
 * Returns the first selected config item, throwing NoSuchElementException if none is selected.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

fun List<BreathingSettingsItem>.findSelected(): BreathingSettingsItem.ConfigItem {
    return filterIsInstance<BreathingSettingsItem.ConfigItem>().first { it.selected }
}
