package com.cyrirel.sleep.presentation.jobs

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.cyrirel.sleep.App
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.util.Startable
import javax.inject.Inject

class SetAlarmWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var repository: SleepRepository

    @Inject
    lateinit var scheduler: Startable

    override fun doWork(): Result {
        (applicationContext as App).appComponent.injectSetAlarmWorker(this)
        timber.log.Timber.d("SetAlarmWorker at ${timeProvider.millis}")
        return try {
            // Re-arms the next alarm in the system AlarmManager
            repository.rescheduleNextAlarm().blockingAwait()
            scheduler.start()
            Result.success()
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            Result.retry()
        }
    }
}
