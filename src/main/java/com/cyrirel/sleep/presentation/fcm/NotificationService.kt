/*
 * Receives Firebase Cloud Messaging callbacks and implements NotificationView to post the
 * resulting notifications. onCreate injects the lateinit fields and attaches this service to the
 * presenter before any message arrives, and onDestroy detaches it. Data maps and refreshed tokens
 * go straight to the presenter, which calls back into one of the show methods. The two show
 * methods build a similar notification and differ only in channel and payload type.
 */
package com.cyrirel.sleep.presentation.fcm

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.cyrirel.sleep.App
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import javax.inject.Inject

class NotificationService : FirebaseMessagingService(), NotificationView {
    @Inject
    lateinit var presenter: NotificationPresenter

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var chanelFactory: NotificationChannelsHelper

    override fun showTimeToSleepNotification(pushData: PushData.TimeToSleep) {
        // On Android 8 and later the channel must exist before notify, or the notification is
        // dropped; the builder below refers to it only by its ID string.
        chanelFactory.ensureTimeToSleepChannel()
        // Both show methods use request code 0. With FLAG_UPDATE_CURRENT, a matching earlier
        // PendingIntent keeps its identity and receives this push's extras.
        val contentIntent = PendingIntent.getActivity(
                this,
                0,
                SplashActivity.createPushIntent(this, pushData),
                PendingIntent.FLAG_UPDATE_CURRENT)
        // The priority set here only matters below Android 8; on newer versions the importance of
        // this channel decides.
        val notification = NotificationCompat.Builder(this, "com.cyrirel.sleep.TIME_TO_SLEEP")
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(pushData.title)
                .setStyle(NotificationCompat.BigTextStyle().setSummaryText(pushData.title).bigText(pushData.message))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build()

        // Both push types use NOTIFICATION_ID, so a new push replaces any notification still shown
        // from an earlier one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    override fun showBedTimeNotification(pushData: PushData.BedTime) {
        chanelFactory.ensurePushChannel()
        val contentIntent = PendingIntent.getActivity(
                this,
                0,
                SplashActivity.createPushIntent(this, pushData),
                PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(this, "com.cyrirel.sleep.PUSH")
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentTitle(pushData.title)
                .setStyle(NotificationCompat.BigTextStyle().setSummaryText(pushData.title).bigText(pushData.message))
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .build()

        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    override fun onCreate() {
        // Injection must follow super.onCreate and come before attachView, since presenter is a
        // lateinit field.
        super.onCreate()
        (application as App).appComponent
                .getNotificationServiceInjector()
                .injectNotificationService(this)

        presenter.attachView(this)

    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        presenter.detachView()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the data payload is read, and the presenter looks up each value in it by key.
        val data = remoteMessage.data
        Timber.d("FCM Message received: $data")
        presenter.handleMessageData(data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        presenter.handleNewToken(token)
    }

    companion object {
        const val NOTIFICATION_ID = 333
    }

}
