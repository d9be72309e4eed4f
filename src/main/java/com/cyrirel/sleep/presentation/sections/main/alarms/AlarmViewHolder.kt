/*
 * Binds one simple alarm row. Row clicks and switch changes go to the callbacks passed in, while
 * the time is shown as a 12-hour clock plus an AM/PM marker, both in US locale. The switch and the
 * day letters mirror the alarm's enabled flag and days.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.util.cycleDaysFrom
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder
import com.cyrirel.sleep.presentation.utils.view.SilentSwitch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import java.util.Locale

class AlarmViewHolder(containerView: View,
                      private val itemClick: (AlarmItem) -> Unit,
                      private val stateChanged: (AlarmItem.SimpleAlarm) -> Unit) : ContainerViewHolder(containerView) {


    /**
     * With hh, 14:05 shows as 02:05, and the "a" pattern below gives PM.
     */
    private val timeFormatter = DateTimeFormatter.ofPattern("hh:mm", Locale.US)

    private val amPmFormatter = DateTimeFormatter.ofPattern("a", Locale.US)

    fun bind(item: AlarmItem.SimpleAlarm) {
        // Listeners are set again on every bind, so a recycled holder reports its current item.
        containerView.setOnClickListener {
            itemClick(item)
        }

        containerView.findViewById<SilentSwitch>(ViewIds.switchAlarm)
                .setOnCheckedChangeListener { _, _ ->
                    stateChanged(item)
                }
        val alarm = item.alarm
        containerView.findViewById<TextView>(ViewIds.tvAlarmTime).text = timeFormatter.format(alarm.time)
        containerView.findViewById<TextView>(ViewIds.tvAlarmAmPm).text = amPmFormatter.format(alarm.time)

        // The switch is touched only on a mismatch, through setCheckedSilently, so rebinding does
        // not report a toggle that the user never made.
        if (containerView.findViewById<SilentSwitch>(ViewIds.switchAlarm).isChecked != alarm.enabled) {
            containerView.findViewById<SilentSwitch>(ViewIds.switchAlarm).setCheckedSilently(alarm.enabled)
        }

        // Child i of daysContainer must be a TextView for the i-th day given; for example MONDAY
        // becomes "MON" and then "M".
        cycleDaysFrom(DayOfWeek.MONDAY).forEachIndexed { i, day ->
            val dayView = containerView.findViewById<LinearLayout>(ViewIds.daysContainer).getChildAt(i) as TextView
            dayView.text = day.getDisplayName(TextStyle.SHORT, Locale.US).toUpperCase(Locale.US).take(1)
            // Activated state marks the days the alarm repeats on.
            dayView.isActivated = alarm.days.contains(day)
        }
    }
}
