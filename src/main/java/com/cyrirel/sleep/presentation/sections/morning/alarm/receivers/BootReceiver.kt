/*
 * Broadcast receiver that re-arms alarms after the device boots: it injects its rescheduler from
 * the application's component, then calls reschedule only for the boot-completed action.
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cyrirel.sleep.App
import javax.inject.Inject

class BootReceiver : BroadcastReceiver() {

    /**
     * Injected inside onReceive rather than by a constructor, so it can only be used after the
     * inject call.
     */
    @Inject
    lateinit var alarmBroadcastEventsManager: AlarmRescheduler

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as App).appComponent.injectBootReceiver(this)

        val action = intent.action
        val bootCompleted =
            Intent.ACTION_BOOT_COMPLETED == action
        timber.log.Timber.d("bootCompleted action $action")
        timber.log.Timber.d("bootCompleted $bootCompleted")

        // Any other action is logged and then ignored.
        if (!bootCompleted) return
        alarmBroadcastEventsManager.reschedule()
    }
}
