/*
 * Hosts booster playback as an Android Service. In onCreate, Dagger injects its collaborators, the
 * service registers itself as the controller's view, and ExoPlayer is wired into the media session
 * through MediaSessionConnector with booster-specific preparer, control dispatcher and queue
 * navigator. After that it listens for audio-becoming-noisy broadcasts and asks the controller to
 * bind its streams. Start and stop intents are forwarded to the controller. The controller calls
 * back updateState, which refreshes notification 222 and moves the service in or out of the
 * foreground, and stop, which ends the service. onDestroy undoes this wiring.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.exoplayer2.SimpleExoPlayer
import com.cyrirel.sleep.App
import com.cyrirel.sleep.common.PermissionChecker
import com.cyrirel.sleep.di.module.ServiceModule
import com.cyrirel.sleep.presentation.sections.booster.service.session.BoosterControlDispatcher
import com.cyrirel.sleep.presentation.sections.booster.service.session.BoosterDescriptionAdapter
import com.cyrirel.sleep.presentation.sections.booster.service.session.BoosterSessionCallback
import javax.inject.Inject
import javax.inject.Named

class BoosterService : Service(), BoosterServiceView {

    @Inject
    lateinit var boosterServiceManager: BoosterServiceController

    @Inject
    @field:Named("service")
    lateinit var exoPlayer: SimpleExoPlayer

    @Inject
    lateinit var notificationBuilder: BoosterNotificationFactory

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    @Inject
    lateinit var mediaSession: MediaSessionCompat


    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var mediaSessionConnector: com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

    private val binder = ServiceBinder()
    /**
     * True between a startForeground call and the matching stopForeground; updateState uses it to
     * choose between notify and startForeground, and stop uses it to decide whether to drop the
     * foreground notification.
     */
    private var isForeground = false

    /**
     * Non-Active states are ignored, so Idle never changes the notification or foreground status.
     */
    override fun updateState(state: BoosterServiceState) {
        (state as? BoosterServiceState.Active)?.let {
            // Leaving the foreground is allowed only when none of these hold: finished, tracking
            // started, or playing with permissions granted. For example, paused and not started
            // gives true; playing with permissions gives false.
            val canExitForeground =
                !(it.isFinished || it.trackingState is BoosterStatus.StartedStatus || (it.isPlaying && permissionChecker.hasPermissions()))
            val notification = notificationBuilder.createNotification(it)
            if (isForeground) {
                // Reposting under the same id 222 replaces the foreground notification's content.
                notificationManager.notify(222, notification)
                if (canExitForeground) {
                    // Passing false keeps the notification on screen after leaving the foreground;
                    // onDestroy cancels it later.
                    stopForeground(false)
                    isForeground = false
                }
            } else {
                // When the service is not in the foreground and may stay out of it, the built
                // notification is simply discarded.
                if (!canExitForeground) {
                    startForeground(222, notification)
                    isForeground = true
                }
            }
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before any @Inject lateinit field is read, or that read throws
        // UninitializedPropertyAccessException.
        App.appComponent()
            .getBoosterServiceInjector(ServiceModule(applicationContext))
            .inject(this)

        // Gives the controller its target for updateState and stop before streams are bound below.
        boosterServiceManager.setDispatcher(this)
        timber.log.Timber.d("onCreate exoPlayer= $exoPlayer")
        mediaSession.isActive = true
        mediaSessionConnector.setPlayer(exoPlayer)
        mediaSessionConnector.setPlaybackPreparer(BoosterSessionCallback(boosterServiceManager))
        mediaSessionConnector.setControlDispatcher(BoosterControlDispatcher(boosterServiceManager))
        mediaSessionConnector.setQueueNavigator(
            BoosterDescriptionAdapter(
                mediaSessionConnector.mediaSession
            )
        )
        // noisyReceiver is declared further down, but as a property initializer it already exists
        // by the time onCreate runs.
        registerReceiver(noisyReceiver, IntentFilter("android.media.AUDIO_BECOMING_NOISY"))

        // Runs last, so the session, connector and receiver are ready before the controller starts
        // driving state.
        boosterServiceManager.bindStreams()
    }

    override fun onDestroy() {
        timber.log.Timber.d("onDestroy")
        // Teardown clears subscriptions first, so no further updateState arrives while the session
        // and receiver are being released.
        boosterServiceManager.clearDisposables()
        unregisterReceiver(noisyReceiver)
        mediaSession.isActive = false
        mediaSession.release()
        boosterServiceManager.detachDispatcher()
        boosterServiceManager.release()
        // Removes the notification that stopForeground(false) may have left visible.
        notificationManager.cancel(222)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        timber.log.Timber.d("action= ${intent?.action ?: ""}")
        // A null intent or an unknown action does nothing here; START_NOT_STICKY keeps the system
        // from recreating the service after it is killed.
        when (intent?.action) {
            "com.cyrirel.sleep.START" -> {
                boosterServiceManager.loadBoosterData()
            }
            "com.cyrirel.sleep.STOP" -> {
                boosterServiceManager.stopPlayback()
            }
        }
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // Removing the app's task from recents asks the controller to stop the service.
        boosterServiceManager.stopService()
    }


    /**
     * Hands the service instance to clients that bind to it.
     */
    inner class ServiceBinder : Binder() {
        fun getService() = this@BoosterService
    }

    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.media.AUDIO_BECOMING_NOISY") {
                boosterServiceManager.pause()
            }
        }
    }

    override fun stop() {
        if (isForeground) {
            // Passing true removes the notification together with the foreground status before
            // stopSelf.
            stopForeground(true)
            isForeground = false
        }
        stopSelf()
    }
}
