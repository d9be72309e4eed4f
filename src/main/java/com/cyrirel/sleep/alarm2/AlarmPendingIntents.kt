/*
 * Declares the pending intents used for dismissing, snoozing and firing an alarm, plus one built
 * from an alarm type and id.
 */
package com.cyrirel.sleep.alarm2

import android.app.PendingIntent
import com.cyrirel.sleep.alarm.AlarmType

interface AlarmPendingIntents {

    fun dismissIntent(): PendingIntent
    fun snoozeIntent(): PendingIntent
    fun alarmIntent(): PendingIntent

    fun buildIntent(type: AlarmType, id: Long): PendingIntent

    companion object

}
