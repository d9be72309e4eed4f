/*
 * Creates the app's notification channels on demand and deletes two other channel ids. Each public
 * ensure method checks that the platform is API 26 or later and that the channel id is not yet
 * registered, and only then builds and registers the channel. Repeated calls therefore create
 * nothing new, and an existing channel keeps whatever settings it already has. Alarm, subscription
 * and sleep channels are created silent, while push and time-to-sleep channels keep the default
 * sound; every channel enables vibration.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.cyrirel.sleep.R

class NotificationChannelsHelper(
        private val context: Context,
        platformNotificationManager: NotificationManager,
) {

    private val notificationManager: NotificationManager =
            platformNotificationManager

    /**
     * getNotificationChannel returns null for unknown ids; it needs API 26, which isChannelMissing
     * checks first.
     */
    private fun channelExists(channelId: String): Boolean {
        return notificationManager.getNotificationChannel(channelId) != null
    }

    /**
     * High importance but setSound(null, null), so the channel itself plays no sound.
     */
    private fun createAlarmChannel() {
        val channel = NotificationChannel(
                "com.cyrirel.sleep.ALARM.v-2.8.0",
                context.getString(R.string.notification_channel_alarm),
                NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = context.getString(R.string.notification_channel_alarm_description)
        channel.enableVibration(true)
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)
    }

    private fun createSubscriptionChannel() {
        val channel = NotificationChannel(
                "com.cyrirel.sleep.LEAVE_SUBSCRIPTION",
                context.getString(R.string.notification_channel_push),
                NotificationManager.IMPORTANCE_HIGH
        )
        channel.description = context.getString(R.string.notification_channel_push_description)
        channel.setSound(null, null)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Default importance and no setSound call, so posts on this channel use the default
     * notification sound.
     */
    private fun createPushChannel() {
        val channel = NotificationChannel(
                "com.cyrirel.sleep.PUSH",
                context.getString(R.string.notification_channel_push),
                NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = context.getString(R.string.notification_channel_push_description)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Low importance and silent.
     */
    private fun createSleepChannel() {
        val channel = NotificationChannel(
                "com.cyrirel.sleep.SLEEP",
                context.getString(R.string.notification_channel_sleep),
                NotificationManager.IMPORTANCE_LOW
        )
        channel.description = context.getString(R.string.notification_channel_sleep_description)
        channel.enableVibration(true)
        channel.setSound(null, null)
        notificationManager.createNotificationChannel(channel)
    }

    private fun createTimeToSleepChannel() {
        val channel = NotificationChannel(
                "com.cyrirel.sleep.TIME_TO_SLEEP",
                context.getString(R.string.notification_channel_time_to_bed),
                NotificationManager.IMPORTANCE_LOW
        )
        channel.description = context.getString(R.string.notification_channel_push_description)
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Short-circuits below API 26, so the create methods, which use API 26 classes, never run
     * there.
     */
    private fun isChannelMissing(channelId: String): Boolean {
        return Build.VERSION.SDK_INT >= 26 && !channelExists(channelId)
    }

    /**
     * Deletion is limited to API 26 and later, where channels exist.
     */
    fun deleteLegacyChannels() {
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.deleteNotificationChannel("com.cyrirel.sleep.ALARM")
            notificationManager.deleteNotificationChannel("com.cyrirel.sleep.QUIT_RITUAL")
        }
    }

    /**
     * The id checked must equal the id created; otherwise the check never finds the channel and
     * creation repeats on every call.
     */
    fun ensureAlarmChannel() {
        if (isChannelMissing("com.cyrirel.sleep.ALARM.v-2.8.0")) {
            createAlarmChannel()
        }
    }

    fun ensureSubscriptionChannel() {
        if (isChannelMissing("com.cyrirel.sleep.LEAVE_SUBSCRIPTION")) {
            createSubscriptionChannel()
        }
    }

    fun ensurePushChannel() {
        if (isChannelMissing("com.cyrirel.sleep.PUSH")) {
            createPushChannel()
        }
    }

    fun ensureSleepChannel() {
        if (isChannelMissing("com.cyrirel.sleep.SLEEP")) {
            createSleepChannel()
        }
    }

    fun ensureTimeToSleepChannel() {
        if (isChannelMissing("com.cyrirel.sleep.TIME_TO_SLEEP")) {
            createTimeToSleepChannel()
        }
    }
}
