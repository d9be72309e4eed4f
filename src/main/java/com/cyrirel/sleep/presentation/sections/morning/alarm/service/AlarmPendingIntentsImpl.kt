/*
 * Creates the PendingIntents that alarm scheduling uses: two start AlarmService, one broadcasts to
 * AlarmReceiver and one opens SplashActivity. Service intents use getForegroundService on Android
 * O and later. On those versions background service starts are restricted and the started service
 * must enter the foreground.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.alarm2.AlarmPendingIntents
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity

class AlarmPendingIntentsImpl(private val context: Context) : AlarmPendingIntents {

    override fun alarmIntent(): PendingIntent {
        val intent = AlarmService
                .createStartIntent(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(context, 0, intent, 0)
        } else {
            PendingIntent.getService(context, 0, intent, 0)
        }
    }

    override fun buildIntent(type: AlarmType, id: Long): PendingIntent {
        // Extras carry the alarm type string and id, which AlarmService.onStartCommand reads back
        // under the same keys.
        val intent = AlarmService.createStartIntent(context)
                .putExtra(EXTRA_ALARM_TYPE, type.type)
                .putExtra(EXTRA_ID, id)
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so the
            // latest type and id are delivered.
            PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }

    override fun snoozeIntent(): PendingIntent {
        val intent = AlarmReceiver.createIntent(context)
        return PendingIntent.getBroadcast(context, 0, intent, 0)
    }

    override fun dismissIntent(): PendingIntent {
        val intent = SplashActivity.createIntent(context)
        return PendingIntent.getActivity(context, 0, intent, 0)
    }


    companion object {
        /**
         * These keys must equal EXTRA_ID and EXTRA_ALARM_TYPE in AlarmService, which parses the
         * intents built here.
         */
        private val EXTRA_ID = "alarmId"
        private val EXTRA_ALARM_TYPE = "type"
    }
}
