package com.cyrirel.sleep

import android.content.Intent
import com.cyrirel.sleep.common.SleepBoosterPreferences
import com.cyrirel.sleep.database.dao2.UserEntity
import com.cyrirel.sleep.database.provider.DatabaseProvider
import com.cyrirel.sleep.device.DeviceInfo
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.OffsetDateTime

// The start: SplashActivity routes a new user to onboarding and an onboarded one to the main screen
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val application = RuntimeEnvironment.getApplication()

    private fun nextScreenFromSplash(): String? {
        Start.open(Intent(application, SplashActivity::class.java))
        return Start.nextScreen(10_000)?.component?.className
    }

    @Test
    fun newUserIsSentToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, nextScreenFromSplash())
    }

    @Test
    fun onboardedUserIsSentToMain() {
        val preferences = SleepBoosterPreferences(application)
        val database = DatabaseProvider(1).createDatabase(application, DeviceInfo(application, preferences), preferences)
        Completable.fromAction {
            database.userDao.insertUser(
                UserEntity(1, true, listOf(1), null, "23:00", OffsetDateTime.now(), "07:00", null, true, null)
            )
        }.subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(MainActivity::class.java.name, nextScreenFromSplash())
    }
}
