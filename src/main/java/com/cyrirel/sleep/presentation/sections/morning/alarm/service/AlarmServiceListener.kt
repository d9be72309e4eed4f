/*
 * Receives requests to show playback for an alarm, or hide it.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import com.cyrirel.sleep.alarm.AlarmType

interface AlarmServiceListener {
    fun showAlarmPlayback(type: AlarmType, id: Long, isBoosted: Boolean)

    fun hideAlarmPlayback()
}
