/*
 * Actions AlarmService exposes to its presenter (showing the notification, starting the booster
 * service and stopping itself), plus AlarmServiceListener's calls.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import com.cyrirel.sleep.alarm.AlarmType

interface AlarmServiceView : AlarmServiceListener {
    fun showAlarmNotification(type: AlarmType, id: Long, activeRitual: Boolean)
    fun startBoosterService()
    fun stopAlarmService()

}
