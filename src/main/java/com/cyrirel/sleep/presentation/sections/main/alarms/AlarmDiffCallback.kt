/*
 * Decides for the list diff whether two alarm rows are the same entry and whether their content
 * changed; simple alarms match by alarm id, while content always uses full equality.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import androidx.recyclerview.widget.DiffUtil

class AlarmDiffCallback : DiffUtil.ItemCallback<AlarmItem>() {
    override fun areItemsTheSame(oldItem: AlarmItem, newItem: AlarmItem): Boolean {
        return if (oldItem is AlarmItem.SimpleAlarm && newItem is AlarmItem.SimpleAlarm) {
            oldItem.alarm.id == newItem.alarm.id
        } else if (oldItem is AlarmItem.RitualAlarm && newItem is AlarmItem.RitualAlarm) {
            // The ritual entry has no id, so equality alone decides identity.
            oldItem == newItem
        } else {
            // A simple alarm and the ritual entry never count as the same row.
            false
        }
    }

    override fun areContentsTheSame(oldItem: AlarmItem, newItem: AlarmItem): Boolean {
        return oldItem == newItem
    }
}
