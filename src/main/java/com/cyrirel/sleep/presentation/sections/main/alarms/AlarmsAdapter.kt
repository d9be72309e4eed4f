/*
 * Shows AlarmItem values in a RecyclerView using two row layouts. getItemViewType gives ritual
 * items code 1 and simple items code 2. onCreateViewHolder inflates the layout and holder for that
 * code, and onBindViewHolder casts the holder back according to the item's kind, so all three must
 * agree on the codes. List diffing is handled by ListAdapter through AlarmDiffCallback. The ritual
 * holder gets only the click callback, while the simple holder also gets the state-change
 * callback.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.main.alarms.AlarmItem.RitualAlarm
import com.cyrirel.sleep.presentation.sections.main.alarms.AlarmItem.SimpleAlarm

class AlarmsAdapter(
    private val onItemClick: (AlarmItem) -> Unit,
    private val onStateChanged: (AlarmItem.SimpleAlarm) -> Unit
) :
    ListAdapter<AlarmItem, RecyclerView.ViewHolder>(AlarmDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is RitualAlarm -> 1
            is SimpleAlarm -> 2

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alarm = getItem(position)
        // The casts hold because the holder at this position was created from the view type of
        // this same item's kind.
        when (alarm) {
            is RitualAlarm -> (holder as RitualAlarmViewHolder).bindRitualAlarm(alarm)
            is SimpleAlarm -> (holder as AlarmViewHolder).bind(alarm)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any code other than 1 or 2 throws IllegalArgumentException.
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_alarm_ritual, parent, false)
                RitualAlarmViewHolder(view, onItemClick)
            }
            2 -> {
                val view = inflater.inflate(R.layout.item_alarm_simple, parent, false)
                AlarmViewHolder(view, onItemClick, onStateChanged)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
