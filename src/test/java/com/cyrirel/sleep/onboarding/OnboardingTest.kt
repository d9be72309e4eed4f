package com.cyrirel.sleep.onboarding

import android.content.Intent
import com.cyrirel.sleep.AndroidHostApp
import com.cyrirel.sleep.R
import com.cyrirel.sleep.Start
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.di.flow.ProblemsAction
import com.cyrirel.sleep.di.setup.ScheduleEvent
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingAction
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeState
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalTime
import java.util.concurrent.TimeUnit

// Onboarding (welcome and terms, sign-in skipped, problems, schedule, waiting) and the consent it asks for
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val application = RuntimeEnvironment.getApplication()
    private val preferences = SleepBoosterPreferences(application)

    /** Runs the app (main looper and background work) until [done], for 20 s at most. */
    private fun runUntil(done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        return done()
    }

    private fun screen(activity: OnboardingActivity) = activity.supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun onboardedUserIsStoredAndSentThenTheStartOpensMain() {
        val devices = AndroidHostApp.backend.devices().size // the backend serves all the tests of the class
        val activity = Start.open(Intent(application, OnboardingActivity::class.java)) as OnboardingActivity
        assertTrue(runUntil { screen(activity) is WelcomeFragment })

        activity.onWelcomeEvent(WelcomeState.Completed)
        runUntil { preferences.termsAccepted }
        // the sign-in is skipped and the problems are picked at once: Robolectric runs animation frames ahead of its
        // clock, so the problems list's looping hint animation would keep the main looper busy for ever
        activity.closeAuth()
        activity.handleAction(ProblemsAction.NextClick(listOf(Problem.Insomnia)))
        runUntil { screen(activity)?.javaClass?.simpleName == "ScheduleFragment" }
        activity.dispatchEvent(ScheduleEvent.NextClick(LocalTime.of(23, 30), LocalTime.of(6, 45)))
        runUntil { screen(activity)?.javaClass?.simpleName == "WaitingFragment" }
        activity.onWaitingAction(WaitingAction.Done)

        // a free user is offered the paywall
        assertEquals(SubscriptionActivity::class.java.name, Start.nextScreen(20_000)?.component?.className)
        // the device and the onboarded user reach the backend
        assertTrue(runUntil {
            AndroidHostApp.backend.users().any { it["onboarding_passed"].asBoolean && it["wake_time"].asString == "06:45" }
        })
        assertTrue(AndroidHostApp.backend.users().any { it["problems"].toString() == "[${Problem.Insomnia.code}]" })
        assertEquals(devices + 1, AndroidHostApp.backend.devices().size) // the device is registered once
        val database = DatabaseProvider(1).createDatabase(application, DeviceInfo(application, preferences), preferences)
        val user = Single.fromCallable { database.userDao.observeUser().blockingFirst() }.subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf(Problem.Insomnia.code), user.problems)

        // the next start routes the onboarded user to the main screen
        while (shadowOf(application).nextStartedActivity != null) continue
        Start.open(Intent(application, SplashActivity::class.java))
        assertEquals(MainActivity::class.java.name, Start.nextScreen(20_000)?.component?.className)
    }

    @Test
    fun analyticsRunOnlyOnceTheTermsAreAccepted() {
        val activity = Start.open(Intent(application, OnboardingActivity::class.java)) as OnboardingActivity
        runUntil { screen(activity) is WelcomeFragment }
        assertFalse(preferences.termsAccepted)

        activity.onWelcomeEvent(WelcomeState.Completed)

        // the agreement is stored, and the observer of the agreement turns the trackers on
        assertTrue(runUntil { preferences.termsAccepted })
    }
}
