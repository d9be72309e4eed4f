/*
 * Receives the alarm broadcast and waits one second. It then announces the alarm with an
 * "alarmReceived" broadcast and starts AlarmService in the foreground with the received extras.
 * goAsync and a timed wake lock keep the receiver and the device alive across the delay.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import androidx.core.content.ContextCompat
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Completable
import io.reactivex.functions.Action
import timber.log.Timber
import java.util.concurrent.TimeUnit

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Timber.e("onReceive ${intent.extras?.keySet()?.toList()}")
        // Keeps the broadcast pending after onReceive returns, until AlarmStarter calls finish.
        val result = goAsync()
        val wakeLock = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "SleepBooster:AlarmReceiverWakeLock")
        // The lock is released by its 10000 ms timeout, which covers the one-second delay.
        wakeLock.acquire(10000)
        // The service is started a second later, while the wake lock keeps the device awake
        Completable.timer(1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnComplete(AlarmStarter(context, intent, result))
                .subscribe(IgnoringCompletableObserver())
    }

    private class AlarmStarter(private val context: Context, private val intent: Intent, private val result: PendingResult) : Action {
        override fun run() {
            context.sendBroadcast(Intent("alarmReceived"))
            ContextCompat.startForegroundService(context, AlarmService
                    .createStartIntent(context)
                    .putExtras(intent))

            result.finish()
        }

    }


    companion object Factory {
        fun createIntent(context: Context): Intent {
            return Intent(context, AlarmReceiver::class.java)

        }

    }
}
