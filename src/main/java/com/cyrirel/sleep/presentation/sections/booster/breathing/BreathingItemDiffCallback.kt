package com.cyrirel.sleep.presentation.sections.booster.breathing

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares items by identifier and/or type and/or content
 */
class BreathingItemDiffCallback : DiffUtil.ItemCallback<BreathingSettingsVm>() {

    override fun areContentsTheSame(oldItem: BreathingSettingsVm,
                                    newItem: BreathingSettingsVm) =
            oldItem == newItem

    override fun areItemsTheSame(oldItem: BreathingSettingsVm,
                                 newItem: BreathingSettingsVm) =
            oldItem == newItem ||
                    (oldItem is BreathingSettingsVm.Item &&
                            newItem is BreathingSettingsVm.Item &&
                            oldItem.id == newItem.id)
}
