package com.cyrirel.sleep.ui.support.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper
import javax.inject.Inject

/**
 * The reminder posted when the user leaves the onboarding paywall (SubscriptionActivity.finishScreen, id 555):
 * on the leave-subscription channel, it opens the app again.
 */
class NotificationBuilder @Inject constructor(
    private val context: Context,
    private val channels: NotificationChannelsHelper
) {

    fun build(): Notification {
        channels.ensureSubscriptionChannel()
        val contentIntent = PendingIntent.getActivity(
            context, 0, context.packageManager.getLaunchIntentForPackage(context.packageName),
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(context, "com.cyrirel.sleep.LEAVE_SUBSCRIPTION")
            .setSmallIcon(R.drawable.ic_notification_sleep)
            .setContentTitle(context.getString(R.string.leave_subscription_title))
            .setContentText(context.getString(R.string.leave_subscription_text))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }
}
