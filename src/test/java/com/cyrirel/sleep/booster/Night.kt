package com.cyrirel.sleep.booster

import android.content.Intent
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingEvent
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** What the booster tests share: an onboarded user, the app's database read back, the main looper run. */
object Night {

    private val context get() = RuntimeEnvironment.getApplication()

    /** The app's own database file, read back as the app wrote it (off the main thread, as Room wants). */
    fun <T : Any> query(sql: String, read: (android.database.Cursor) -> T): T = Single.fromCallable {
        val preferences = SleepBoosterPreferences(context)
        val db = DatabaseProvider(7).createDatabase(context, DeviceInfo(context, preferences), preferences)
        try {
            db.openHelper.readableDatabase.query(sql).use(read)
        } finally {
            db.close()
        }
    }.subscribeOn(Schedulers.io()).blockingGet()

    fun count(table: String, where: String = "1"): Int = query("SELECT COUNT(*) FROM $table WHERE $where") { it.moveToFirst(); it.getInt(0) }

    /** Runs the main looper (and lets background work go on) for about [ms] milliseconds, or until [done]. */
    fun run(ms: Long = 2_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !done()) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    /**
     * A user who accepted the terms (the welcome step: the agreement the device registers with) and finished onboarding,
     * as its last step saves it: user, regular and ritual alarms, breathing.
     */
    fun onboard(): ActivityController<OnboardingActivity> {
        val screen = Robolectric.buildActivity(OnboardingActivity::class.java, Intent(context, OnboardingActivity::class.java)).setup()
        screen.get().onWelcomeEvent(WelcomeState.Completed)
        run(10_000) { SleepBoosterPreferences(context).termsAccepted }
        screen.get().presenter.dispatch(OnboardingEvent.ClickEvent.SubscriptionContinueClick)
        run(10_000) { count("User") > 0 && count("RitualAlarmEntity") > 0 }
        check(count("User") == 1) { "onboarding saved no user" }
        return screen
    }

    /** The host is online (Robolectric's network has no internet capability of its own). */
    fun online(context: android.content.Context) {
        val connectivity = context.getSystemService(android.net.ConnectivityManager::class.java)
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }
}
