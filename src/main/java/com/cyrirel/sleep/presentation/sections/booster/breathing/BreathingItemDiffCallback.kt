/*
 * Tells DiffUtil when two breathing settings entries represent the same row and when their
 * contents are unchanged.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares items by identifier and/or type and/or content
 */
class BreathingItemDiffCallback : DiffUtil.ItemCallback<BreathingSettingsItem>() {

    override fun areContentsTheSame(oldItem: BreathingSettingsItem,
                                    newItem: BreathingSettingsItem) =
            oldItem == newItem

    /**
     * Two ConfigItems with equal ids count as the same row even if other fields differ, so
     * DiffUtil then reports a change rather than a remove and insert; other kinds match only when
     * fully equal.
     */
    override fun areItemsTheSame(oldItem: BreathingSettingsItem,
                                 newItem: BreathingSettingsItem) =
            oldItem == newItem ||
                    (oldItem is BreathingSettingsItem.ConfigItem &&
                            newItem is BreathingSettingsItem.ConfigItem &&
                            oldItem.id == newItem.id)
}
