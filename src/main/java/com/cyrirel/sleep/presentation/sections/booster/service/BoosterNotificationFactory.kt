/*
 * Builds the notification for an active booster session from a BoosterServiceState.Active
 * snapshot. Each call makes sure the sleep channel exists. It picks the title from the kind of the
 * current step and the text from the selected sound or meditation. Tapping the notification opens
 * BoosterActivity, and dismissing it fires a stop media-button intent.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper

class BoosterNotificationFactory(
    private val context: Context,
    private val chanelFactory: NotificationChannelsHelper
) {

    /**
     * Built once per factory and reused as the delete intent, so swiping the notification away
     * sends a stop media-button action to the session.
     */
    private val mediaButtonIntent =
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)

    fun createNotification(state: BoosterServiceState.Active): Notification {
        // On Android 8 and later the channel must exist before posting, or a notification using
        // this channel id is not shown.
        chanelFactory.ensureSleepChannel()
        val builder = NotificationCompat.Builder(context, "com.cyrirel.sleep.SLEEP")

        val contentIntent = PendingIntent.getActivity(
            context, 0, BoosterActivity.createIntent(context),
            0
        )

        val title = when (state.step) {
            is StepTimer.Silence -> context.getString(R.string.booster_voice_tracking)
            is StepTimer.Breathing -> context.getString(R.string.booster_breathing)
            is StepTimer.Sound -> context.getString(R.string.booster_calming_sound)
            is StepTimer.Meditation -> context.getString(R.string.booster_meditation)
        }
        // Silence and Breathing steps have no item to name, so their text is empty.
        val description = when (state.step) {
            is StepTimer.Silence -> ""
            is StepTimer.Breathing -> ""
            is StepTimer.Sound -> state.selectedSound.title
            is StepTimer.Meditation -> state.currentMeditation.sound.title
        }

        builder
            .setContentIntent(contentIntent)
            .setContentText(description)
            .setContentTitle(title)
            .setDeleteIntent(mediaButtonIntent)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.drawable.ic_notification_sleep)
            .setShowWhen(false)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setWhen(0)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        return builder.build()
    }

}
