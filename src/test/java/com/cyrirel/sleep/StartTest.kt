package com.cyrirel.sleep

import android.content.Intent
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The start: SplashActivity routes a new user to onboarding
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
}
