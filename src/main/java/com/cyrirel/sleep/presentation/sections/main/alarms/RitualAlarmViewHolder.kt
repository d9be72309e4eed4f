/*
 * Holds the ritual alarm row; a click on its ritualAlarmContainer view passes the ritual item to
 * the shared item-click callback.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms

import android.view.View
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.presentation.utils.view.ContainerViewHolder

class RitualAlarmViewHolder(containerView: View,
                            private val itemClick: (AlarmItem) -> Unit) : ContainerViewHolder(containerView) {

    fun bindRitualAlarm(ritualAlarm: AlarmItem.RitualAlarm) {
        containerView.findViewById<View>(ViewIds.ritualAlarmContainer)
                .setOnClickListener {
                    itemClick(ritualAlarm)
                }
    }
}
