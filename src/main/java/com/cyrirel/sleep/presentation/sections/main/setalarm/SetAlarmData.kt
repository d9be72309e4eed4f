/*
 * Bundles the profile, alarm sounds, stored alarms and smart-alarm-info flag that the set-alarm
 * screen loads together.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.api.UserProfile

data class SetAlarmData(
    val user: UserProfile,
    val sounds: List<AlarmSound>,
    val alarms: List<Alarm>,
    val smartAlarmInfoClicked: Boolean
)
