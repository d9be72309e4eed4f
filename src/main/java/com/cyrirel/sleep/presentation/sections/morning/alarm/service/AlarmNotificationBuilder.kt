/*
 * Builds the high-priority alarm notification shown while the alarm service runs. Tapping it, or
 * its full-screen intent, opens AlarmActivity. Swiping it away or pressing its stop action sends
 * an awake intent to AlarmService. The channel is ensured before each build, and each builder
 * instance creates one dismiss PendingIntent and shares it.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmActivity
import java.util.Locale

class AlarmNotificationBuilder
(private val context: Context, private val chanelFactory: NotificationChannelsHelper) {

    // Created once at construction and used both as the delete intent and as the stop action, each
    // delivering AlarmDismissSource.PUSH to AlarmService.
    private val deleteIntent: PendingIntent = PendingIntent.getService(context, 0,
            AlarmService.createAwakeIntent(context, AlarmDismissSource.PUSH), PendingIntent.FLAG_UPDATE_CURRENT)


    fun buildNotification(type: AlarmType, id: Long, activeRitual: Boolean): Notification {
        // On Android O and later a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured first.
        chanelFactory.ensureAlarmChannel()
        val builder = NotificationCompat.Builder(context, "com.cyrirel.sleep.ALARM.v-2.8.0")
        val intentFactory = AlarmActivity
        val intent = intentFactory.createIntent(context, type, id, activeRitual)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentTitle(context.getString(R.string.morning_notification_title))
                .setContentText(context.getString(R.string.morning_notification_description))
                .setDeleteIntent(deleteIntent)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.ic_alarm_notification)
                .setShowWhen(false)
                .addAction(R.drawable.ic_alarm_notification, context.getString(R.string.morning_stop_alarm).toUpperCase(Locale.US), deleteIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_ALARM)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(PendingIntent.getActivity(context,
                        0, intentFactory.createIntent(context, type, id, activeRitual), PendingIntent.FLAG_UPDATE_CURRENT), true)
                .build()
    }

}
