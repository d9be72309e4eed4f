package com.cyrirel.sleep.analytics

import com.appsflyer.AppsFlyerLib
import com.cyrirel.sleep.analytics.onboarding.OnbClickSubscriptionSelectionEvent
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.verify
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The facade passes each event on to the trackers
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    @Test
    fun eventReachesTheTracker() {
        val application = RuntimeEnvironment.getApplication()
        val appsFlyer = mock(AppsFlyerLib::class.java)
        val analytics = Analytics(
            application, application, AppEventsLogger.newLogger(application),
            FirebaseAnalytics.getInstance(application), appsFlyer
        )

        analytics.logEvent(OnbClickSubscriptionSelectionEvent("yearly"))

        verify(appsFlyer).logEvent(application, "onb_click_subscription_selection", mapOf("subscription" to "yearly"))
    }
}
