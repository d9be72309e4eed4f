/*
 * Queues a single SetAlarmWorker run twelve hours from now through WorkManager.
 */
package com.cyrirel.sleep.presentation.jobs

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cyrirel.sleep.util.Startable
import java.util.concurrent.TimeUnit

class SetAlarmScheduler : Startable {

    override fun start() {
        val request = OneTimeWorkRequest.Builder(SetAlarmWorker::class.java)
                .addTag("SetAlarmWorker")
                .setInitialDelay(12, TimeUnit.HOURS)
                .build()
        // KEEP leaves a pending run with the same unique name in place, so repeated start calls do
        // not push the delay back.
        WorkManager.getInstance()
                .enqueueUniqueWork("SetAlarmWorker", ExistingWorkPolicy.KEEP, request)

    }
}
