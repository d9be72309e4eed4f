/*
 * Foreground service that plays the alarm under AlarmServicePresenter's control. onStartCommand
 * turns start and awake intents into presenter calls. The presenter drives this service back
 * through AlarmServiceView to show the notification, open MorningActivity or CloseAppActivity, and
 * stop the service. onCreate must inject before attaching the dispatcher, and onDestroy reverses
 * that setup. A "boosterStarted" broadcast is forwarded to the presenter through notifyDispatcher,
 * and a local binder hands bound clients this instance.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.cyrirel.sleep.App
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterIntents
import com.cyrirel.sleep.presentation.sections.morning.CloseAppActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.MorningActivity
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import timber.log.Timber
import javax.inject.Inject

class AlarmService : Service(), AlarmServiceView {

    @Inject
    lateinit var alarmServiceManager: AlarmServicePresenter

    @Inject
    lateinit var alarmNotificationBuilder: AlarmNotificationBuilder

    @Inject
    lateinit var notificationManager: NotificationManagerCompat

    /**
     * True once startForeground has run; it decides between notify and startForeground, and
     * whether stopForeground is needed.
     */
    private var foreground: Boolean = false

    private lateinit var wakeLock: PowerManager.WakeLock

    override fun showAlarmPlayback(type: AlarmType, id: Long, activeRitual: Boolean) {
        startActivity(MorningActivity.createIntent(this, QualitySource.AlarmSource(type, id, activeRitual)))
    }

    override fun hideAlarmPlayback() {
        startActivity(CloseAppActivity.createIntent(this))
    }

    override fun startBoosterService() {
        startService(BoosterIntents.createStopIntent(this))
    }

    override fun showAlarmNotification(type: AlarmType, id: Long, activeRitual: Boolean) {
        val notification = alarmNotificationBuilder.buildNotification(type, id, activeRitual)
        // The first call promotes the service with id 111; later calls reuse that id, so notify
        // replaces the shown notification instead of adding one.
        if (foreground) {
            notificationManager.notify(111, notification)
        } else {
            startForeground(111, notification)
            foreground = true
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Timber.e("onCreate")
        // The receiver and binder fields are initialized in the constructor, so they exist here.
        // The receiver runs on the main thread, so it cannot fire before the injection below
        // finishes.
        registerReceiver(boosterStartedReceiver, IntentFilter("boosterStarted"))
        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SleepBooster:AlarmServiceWakeLock")
        // Times out after 10000 ms if it is not released sooner in onDestroy.
        wakeLock.acquire(10000)
        (application as App).appComponent.getAlarmServiceInjector().inject(this)
        // The presenter is lateinit and set by the inject call above, so this must follow it.
        alarmServiceManager.attachDispatcher(this)
        alarmServiceManager.observePlayerState()
    }

    override fun onDestroy() {
        Timber.e("onDestroy")
        // The timed lock may already have expired, and releasing a lock that is not held throws,
        // hence the check.
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
        unregisterReceiver(boosterStartedReceiver)
        alarmServiceManager.dispose()
        alarmServiceManager.stopPlayback()
        alarmServiceManager.clearDispatcher()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.e("onStartCommand " + intent?.getAction())
        Timber.e("onStartCommand " + intent?.getExtras())
        if (ACTION_START == intent?.getAction()) {
            // A missing type falls back to AlarmType.SIMPLE, and a missing id becomes 0.
            val type = intent.getStringExtra(EXTRA_ALARM_TYPE)
                    ?.let { AlarmType.fromType(it) } ?: AlarmType.SIMPLE
            val alarmId = intent.getLongExtra(EXTRA_ID, 0)
            alarmServiceManager.startPlayback(type, alarmId)
        }
        if (ACTION_AWAKE == intent?.getAction()) {
            val alarmSource = intent?.getSerializableExtra(EXTRA_DISMISS_SOURCE) as AlarmDismissSource
            alarmServiceManager.onAlarmNavigation(alarmSource)
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until a new start intent arrives.
        return START_NOT_STICKY
    }

    override fun stopAlarmService() {
        if (foreground) {
            // Passing true removes the foreground notification as well.
            stopForeground(true)
        }
        stopSelf()
    }

    inner class LocalBinder : Binder() {
        /**
         * Bound clients in the same process get the service object itself.
         */
        val service: AlarmService
            get() = this@AlarmService
    }

    private val binder = LocalBinder()

    private val boosterStartedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.e("onReceive $intent")
            alarmServiceManager.notifyDispatcher()
        }

    }

    companion object Factory {

        fun createStartIntent(context: Context): Intent {
            return Intent(context, AlarmService::class.java)
                    .setAction(ACTION_START)

        }

        fun createAwakeIntent(context: Context, source: AlarmDismissSource): Intent {
            return Intent(context, AlarmService::class.java)
                    .setAction(ACTION_AWAKE)
                    .putExtra(EXTRA_DISMISS_SOURCE, source)
        }


        fun createBindIntent(context: Context): Intent {
            return Intent(context, AlarmService::class.java)
                    .setAction(ACTION_BIND)
        }

        private val ACTION_START = "start"
        private val ACTION_BIND = "bind"
        private val ACTION_AWAKE = "awake"
        private val EXTRA_ID = "alarmId"
        private val EXTRA_ALARM_TYPE = "type"
        private val EXTRA_DISMISS_SOURCE = "WakeSource"

    }
}
