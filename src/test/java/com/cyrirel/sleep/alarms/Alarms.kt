package com.cyrirel.sleep.alarms

import android.app.AlarmManager
import android.content.Intent
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.AppDatabase
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingEvent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId

/** What the alarm tests share: an onboarded user, the app's database read back, the main looper run, the alarm clock. */
object Alarms {

    private val context get() = RuntimeEnvironment.getApplication()

    val alarmManager: AlarmManager get() = context.getSystemService(AlarmManager::class.java)

    /** The app's own database file, read as the app wrote it (off the main thread, as Room wants). */
    fun <T : Any> db(read: (AppDatabase) -> T): T = Single.fromCallable {
        val preferences = SleepBoosterPreferences(context)
        val db = DatabaseProvider(7).createDatabase(context, DeviceInfo(context, preferences), preferences)
        try {
            read(db)
        } finally {
            db.close()
        }
    }.subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper (background work goes on meanwhile) for about [ms] milliseconds, or until [done]. */
    fun run(ms: Long = 2_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    /** A user who finished onboarding, saved as its last step does: the user, a weekday alarm (id 1), the ritual alarm. */
    fun onboard() {
        val activity = Start.open(Intent(context, OnboardingActivity::class.java)) as OnboardingActivity
        activity.presenter.dispatch(OnboardingEvent.ClickEvent.SubscriptionContinueClick)
        run(10_000) { db { it.alarmDao.getRitualAlarms().size } > 0 && alarmClock() != null }
        check(db { it.alarmDao.getAllAlarms().size } == 1) { "onboarding saved no alarm" }
        val host = shadowOf(context)
        while (host.nextStartedActivity != null || host.nextStartedService != null) Unit // the screens onboarding opened
    }

    /** The time the system alarm clock is set for, or null. */
    fun alarmClock(): LocalDateTime? = alarmManager.nextAlarmClock?.triggerTime
        ?.let { LocalDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()) }

    /** The intent the system alarm starts (AlarmService's start, with the alarm's id and type). */
    fun alarmIntent(): Intent? = shadowOf(alarmManager).nextScheduledAlarm?.operation?.let { shadowOf(it).savedIntent }

    /** The next time [time] comes round (today or tomorrow). */
    fun next(time: LocalTime): LocalDateTime = LocalDateTime.of(LocalDate.now(), time)
        .let { if (it.isAfter(LocalDateTime.now())) it else it.plusDays(1) }

    /**
     * WorkManager as this app's start makes it (its startup provider, in the manifest): Android starts each process with
     * none, while Robolectric keeps the one an earlier test's app made (and androidx.startup remembers it ran), bound
     * to that app.
     */
    fun startWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManagerInitializer().create(context)
    }

    /** Takes the alarms out of the system alarm clock, as a reboot does. */
    fun clearAlarmClock() {
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation) }
    }
}
