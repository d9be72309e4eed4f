/*
 * Schedules a single alarm clock through the system AlarmManager. schedule builds the alarm intent
 * for the given type and request code plus a dismiss intent, cancels the pending snooze and alarm
 * intents, then sets an alarm clock at the given local time in the device's default zone; clear
 * only does the cancelling.
 */
package com.cyrirel.sleep.alarm2

import android.app.AlarmManager
import android.content.Context
import androidx.core.app.AlarmManagerCompat
import com.cyrirel.sleep.alarm.AlarmType
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class AlarmManagerScheduler(
    private val context: Context,
    private val alarmIntentFactory: AlarmPendingIntents
) : SystemAlarmStore {

    override fun clear() {
        cancelAlarms()
    }

    private fun cancelAlarms() {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        manager.cancel(alarmIntentFactory.snoozeIntent())
        manager.cancel(alarmIntentFactory.alarmIntent())
    }


    override fun schedule(type: AlarmType, requestCode: Long, time: LocalDateTime) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = alarmIntentFactory.buildIntent(type, requestCode)
        val dismissIntent = alarmIntentFactory.dismissIntent()
        // Cancelling before setting keeps an earlier alarm or snooze from firing alongside the new
        // one.
        cancelAlarms()

        // The dismiss intent is passed as the alarm clock's show intent, and the alarm intent is
        // the operation that fires at the trigger time.
        AlarmManagerCompat.setAlarmClock(manager, time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), dismissIntent, alarmIntent)
    }


}
